/*
 * Implements thread-stop. After checking for exactly one thread argument, it hands off to that
 * thread's own stop(), which each subclass defines, and returns undefined.
 */
package net.obsara.scmlib2;

class thread_stop extends proc {
	
	thread_stop() {
		super("thread-stop");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		((thread)expr).stop();
		return undefined.ref;
	}
}
