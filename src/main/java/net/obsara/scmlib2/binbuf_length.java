/*
 * Implements binbuf-length: for a single binbuf argument it returns the byte array's length as an
 * integer.
 */
package net.obsara.scmlib2;

class binbuf_length extends proc{
	binbuf_length(){
		super("binbuf-length");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		scm_assert(binbuf.p(a.car),"binbuf required.");
		scm_assert(a.cdr == null,"too many arguments.");
		return new integer(((binbuf)a.car).val.length);
	}
}
