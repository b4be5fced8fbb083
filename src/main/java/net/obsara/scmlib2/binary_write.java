/*
 * Implements binary-write: it checks the port, the binbuf and an optional count, then writes that
 * many bytes to the port's stream, starting at index 0.
 */
package net.obsara.scmlib2;

class binary_write extends proc{
	binary_write(){
		super("binary-write");
	}

	/**
	 * (binary-write boport binbuf [count]) writes the first count bytes of the buffer, all of them
	 * by default.
	 */
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		scm_assert(boport.p(a.car),"binary output port required.");
		boport port = (boport)a.car;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		scm_assert(binbuf.p(a.car),"binbuf required.");
		byte[] buf = ((binbuf)a.car).val;
		int n = buf.length;
		if(a.cdr != null){
			scm_assert(pair.p(a.cdr),"invalid argument list.");
			a = (pair)a.cdr;
			scm_assert(integer.p(a.car),"integer required.");
			n = ((integer)a.car).getval();
			// A count of 0 writes nothing. A count larger than the buffer, such as 9 for an 8-byte
			// buffer, is rejected before any write.
			scm_assert(n >= 0 && n <= buf.length,"binbuf out of bounds.");
		}
		scm_assert(a.cdr == null,"too many arguments.");
		try{
			port.val.write(buf, 0, n);
		}catch(java.io.IOException e){
			throw new sc_exception(e.getMessage());
		}
		return undefined.ref;
	}
}
