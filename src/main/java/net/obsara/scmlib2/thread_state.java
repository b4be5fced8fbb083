/*
 * Implements thread-state, which reports one thread's stat field as a readable string.
 */
package net.obsara.scmlib2;

class thread_state extends proc {
	
	thread_state() {
		super("thread-state");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		switch (((thread)expr).stat) {
		case thread.SIDL:
			return new string("IDLE");
		case thread.SRUN:
			return new string("RUN");
		case thread.SSLEEP:
			return new string("SLEEP");
		case thread.SZOMB:
			return new string("ZOMB");
		// Any stat outside the four known codes, for example 7, yields "unknown status".
		default:
			return new string("unknown status");
		}
	}
}
