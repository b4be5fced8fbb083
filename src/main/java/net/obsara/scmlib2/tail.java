/*
 * Deferred procedure call used for tail calls. factory evaluates the operator and arguments of an
 * application and, for a procedure, returns a tail holding them instead of applying it; eval later
 * applies it with the captured environment and thread. Callers such as sync keep evaluating while
 * the result is a tail.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

class tail extends datum {

    public static boolean p(datum dt) {
	return dt instanceof tail;
    }

    static datum factory(datum expr, environ env, thread th)
	throws sc_exception {

	if (expr == null)
	    return null;

	if (!pair.p(expr))
	    return env.eval(expr, th);

	pair pa = (pair) expr;
	datum obj = env.eval(pa.car, th);

	// An operator that is not a procedure must be a special form, which runs at once on its
	// unevaluated rest; otherwise the call is invalid.
	if (!proc.p(obj))
	    if (special.p(obj))
		return ((special) obj).eval(pa.cdr, env, th);
	    else
		throw new sc_exception("invalid operation.");

	if (pa.cdr == null)
	    return new tail((proc) obj, null, env, th);

	// The rest is not null here, but may be a non-pair, as in (f . x).
	if (!pair.p(pa.cdr))
	    throw new sc_exception("tail.factory: invalid invocation.");
	pa = (pair) pa.cdr;
	// Arguments are evaluated left to right into a fresh list, so (f a b) yields argl holding the
	// values of a and b.
	pair argl = new pair(env.eval(pa.car, th), null);
	pair t = argl;
	while (pair.p(pa.cdr)) {
	    pa = (pair) pa.cdr;
	    t.cdr = new pair(env.eval(pa.car, th), null);
	    t = (pair) t.cdr;
	}

	// The loop stops at the first non-pair cdr, so an improper form like (f a . b) falls through
	// to the exception.
	if (pa.cdr == null)
	    return new tail((proc) obj, argl, env, th);

	throw new sc_exception("tail.factory: invalid invocation.");
    }

    proc op;
    datum argl;
    environ env;
    thread th;

    private tail(proc op, pair argl, environ env, thread th) {
	this.op = op;
	this.argl = argl;
	this.env = env;
	this.th = th;
    }

    public void write(PrintWriter w) {
	w.println("tail: something is wrong.");
	System.exit(2);
    }

    public void print(PrintWriter w) {
	w.println("tail: something is wrong.");
	System.exit(2);
    }

    public boolean eq(datum dt) {
	return false;
    }

    /**
     * The env and th parameters are ignored in favour of those captured when the tail was built.
     */
    public datum eval(environ env, thread th) throws sc_exception {
	return op.apply(argl, this.env, this.th);
    }

}
