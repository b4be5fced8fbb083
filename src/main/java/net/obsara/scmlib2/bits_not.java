/*
 * Implements bits-not for exactly one integer; the number's bits_not method computes the
 * complement.
 */
package net.obsara.scmlib2;

class bits_not extends proc{
	bits_not(){
		super("bits-not");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		dt = a.car;
		scm_assert(integer.p(dt), "integer required.");
		scm_assert(a.cdr == null,"too many arguments.");
		return ((number)dt).bits_not();
	}
}
