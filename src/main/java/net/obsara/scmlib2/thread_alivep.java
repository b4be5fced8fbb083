/*
 * Implements thread-alive?, which takes exactly one thread and returns true while its Java thread
 * is alive.
 */
package net.obsara.scmlib2;

class thread_alivep extends proc {
	
	thread_alivep() {
		super("thread-alive?");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		scm_assert(pa.cdr == null, "too many arguments.");
		expr = pa.car;
		scm_assert(thread.p(expr), "invalid argument.");
		// Alive means started and not yet finished, so an unstarted thread gives false.
		return ((thread)expr).alivep()?bool._true:bool._false;
	}
}
