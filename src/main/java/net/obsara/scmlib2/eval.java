package net.obsara.scmlib2;

class eval extends proc {
    eval() {
        super("eval");
    }

    /**
     * (eval datum): evaluates the datum in the caller's environment.
     */
    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        scm_assert(pa.cdr == null, "too many arguments.");
        return env.eval(pa.car, th);
    }
}
