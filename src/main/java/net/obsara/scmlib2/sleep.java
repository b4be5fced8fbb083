/*
 * Implements the sleep procedure: it checks for at most one integer argument, then passes a count
 * and an infinity flag to the calling thread's sleep. install registers it together with pause.
 */
package net.obsara.scmlib2;

class sleep extends proc {

    sleep() {
        super("sleep");
    }

    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

        int n;
        boolean infinity = false;

        // With no argument, or with a zero or negative count, n becomes Integer.MAX_VALUE and
        // infinity is set, so (sleep) and (sleep 0) both reach th.sleep(MAX_VALUE, true).
        if (expr == null) {
            n = Integer.MAX_VALUE;
            infinity = true;
        } else {
            pair pa = (pair) expr;
            scm_assert(pa.cdr == null, "too many arguments.");
            datum d = pa.car;
            scm_assert(integer.p(d), "integer required.");
            n = ((integer) d).getval();
            if (n <= 0) {
                n = Integer.MAX_VALUE;
                infinity = true;
            }
        }
        th.sleep(n, infinity);
        return undefined.ref;
    }

    static void install(environ env) throws sc_exception {
        env.install(new sleep());
        env.install(new pause());
    }
}
