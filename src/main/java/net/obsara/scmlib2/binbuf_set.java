/*
 * Implements binbuf-set!: it checks for a binbuf, an index in range and an integer value, then
 * stores one byte.
 */
package net.obsara.scmlib2;

class binbuf_set extends proc{
	binbuf_set(){
		super("binbuf-set!");
	}

	/**
	 * (binbuf-set! buffer index value) keeps the low eight bits of the value.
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
		// The index is checked before the value argument is looked at.
		scm_assert(i >= 0 && i < buf.length,"binbuf out of bounds.");
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		scm_assert(integer.p(a.car),"integer required.");
		scm_assert(a.cdr == null,"too many arguments.");
		// The cast keeps only the low eight bits, so 256 stores 0 and 300 stores 44.
		buf[i] = (byte)((integer)a.car).getval();
		return undefined.ref;
	}
}
