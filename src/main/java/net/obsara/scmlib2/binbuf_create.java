/*
 * Implements binbuf-create: it checks for a single non-negative integer size and allocates that
 * many bytes.
 */
package net.obsara.scmlib2;

class binbuf_create extends proc{
	binbuf_create(){
		super("binbuf-create");
	}

	/**
	 * (binbuf-create n) gives n zero bytes.
	 */
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		scm_assert(integer.p(a.car),"integer required.");
		int n = ((integer)a.car).getval();
		// A size of 0 is allowed and gives an empty buffer.
		scm_assert(n >= 0,"natural number required.");
		scm_assert(a.cdr == null,"too many arguments.");
		return new binbuf(n);
	}
}
