/*
 * Implements undefined?, which takes exactly one value and returns true only when that value is
 * the undefined value.
 */
package net.obsara.scmlib2;

class undefinedp extends proc {
	
	undefinedp() {
		super("undefined?");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "expression required.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		return undefined.p(expr)?bool._true:bool._false;
	}
}
