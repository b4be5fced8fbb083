/*
 * Binds car, which takes exactly one pair and returns its first element.
 */
package net.obsara.scmlib2;

class car extends proc{
	car(){
		super("car");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		datum t = a.car;
		scm_assert(pair.p(t),"pair required.");
		scm_assert(a.cdr == null,"too many arguments.");
		pair p=(pair)t;
		return p.car;
	}
}
