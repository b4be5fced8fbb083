/*
 * Implements thread-join. It checks for exactly one thread argument, blocks until that thread's
 * Java thread finishes, then returns the undefined value.
 */
package net.obsara.scmlib2;

class thread_join extends proc {
	
	thread_join() {
		super("thread-join");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		((thread)expr).join();
		return undefined.ref;
	}
}
