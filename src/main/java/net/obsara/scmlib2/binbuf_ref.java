/*
 * Implements binbuf-ref: it checks for a binbuf and an index in range, then reads one byte.
 */
package net.obsara.scmlib2;

class binbuf_ref extends proc{
	binbuf_ref(){
		super("binbuf-ref");
	}

	/**
	 * (binbuf-ref buffer index) gives the byte as an integer from 0 to 255.
	 */
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		scm_assert(binbuf.p(a.car),"binbuf required.");
		byte[] buf = ((binbuf)a.car).val;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		scm_assert(integer.p(a.car),"integer required.");
		int i = ((integer)a.car).getval();
		// Valid indexes run from 0 to the length minus 1.
		scm_assert(i >= 0 && i < buf.length,"binbuf out of bounds.");
		scm_assert(a.cdr == null,"too many arguments.");
		// Masking with 0xff turns the signed Java byte into 0..255, so a stored -1 reads back as
		// 255.
		return new integer(buf[i] & 0xff);
	}
}
