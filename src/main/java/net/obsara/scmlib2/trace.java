/*
 * Implements (trace bool), which sets a single process-wide flag and returns its new value;
 * getstate() exposes that flag.
 */
package net.obsara.scmlib2;

class trace extends proc {
	
	/**
	 * Static, so one call affects every interpreter thread at once.
	 */
	static boolean state = false;
	
	trace() {
		super("trace");
	}
	
	static boolean getstate() {
		return state;
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		scm_assert(bool.p(pa.car), "boolean required.");
		state = ((bool)pa.car).val;
		return state?bool._true:bool._false;
	}
}
