/*
 * Implements zero?, which takes exactly one number and returns true when comparing it with 0
 * reports equality (comp returns 0).
 */
package net.obsara.scmlib2;

class zerop extends proc {
	
	zerop() {
		super("zero?");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(expr != null, "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(number.p(expr), "number required.");
		number val = (number)expr;
		return (val.comp(0) == 0)?bool._true:bool._false;
	}
}
