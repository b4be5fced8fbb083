package net.obsara.scmlib2;

class interrupt extends proc {
	
	interrupt() {
		super("interrupt");
	}
	
	/**
	 * Takes exactly one thread and calls its interrupt(); returns undefined.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		((thread)expr).interrupt();
		return undefined.ref;
	}
}
