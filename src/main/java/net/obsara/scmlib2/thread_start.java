/*
 * Implements thread-start, which takes exactly one thread, marks it running and launches its Java
 * thread, returning the undefined value.
 */
package net.obsara.scmlib2;

class thread_start extends proc {
	
	thread_start() {
		super("thread-start");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		((thread)expr).start();
		return undefined.ref;
	}
}
