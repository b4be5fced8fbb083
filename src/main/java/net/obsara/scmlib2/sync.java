/*
 * Implements the sync special form: it evaluates an object expression, then runs the body while
 * holding that object's Java monitor.
 */
package net.obsara.scmlib2;

class sync extends special {

    sync() {
	super("sync");
    }

    public datum eval(datum expr, environ env, thread th) throws sc_exception {
	// Syntax: (sync objRef exp*)
	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	expr = env.eval(pa.car, th);
	scm_assert(pair.p(pa.cdr), "too few arguments.");
	pa = (pair) pa.cdr;
	scm_assert(listp(pa), "list required.");

	// Evaluate the body while holding the object's monitor.
	synchronized (expr) {
	    // Tail results from the sequence are evaluated again and again inside the block until a
	    // non-tail value remains, so the lock is held until the body's final value is computed.
	    for (expr = begin.ev_sequence(pa, env, th);
		 tail.p(expr);
		 expr = env.eval(expr, th));
	}
	return expr;
    }

    public static void install(environ env) throws sc_exception {
	env.install(new sync());
    }
}
