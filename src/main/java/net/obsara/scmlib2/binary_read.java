package net.obsara.scmlib2;

class binary_read extends proc{
	binary_read(){
		super("binary-read");
	}

	/**
	 * (binary-read biport binbuf) reads up to the buffer's length into it from index 0 and gives
	 * the count, or eof-object at the end of the file.
	 */
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		scm_assert(biport.p(a.car),"binary input port required.");
		biport port = (biport)a.car;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		scm_assert(binbuf.p(a.car),"binbuf required.");
		byte[] buf = ((binbuf)a.car).val;
		scm_assert(a.cdr == null,"too many arguments.");
		try{
			int n = port.val.read(buf, 0, buf.length);
			return n < 0 ? eof_object.ref : new integer(n);
		}catch(java.io.IOException e){
			throw new sc_exception(e.getMessage());
		}
	}
}
