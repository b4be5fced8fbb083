package net.obsara.scmlib2;

class begin extends special {
    begin() {
        super("begin");
    }

    public datum eval(datum argl, environ env, thread th)
        throws sc_exception {
        scm_assert(listp(argl), "list required.");
        return ev_sequence(argl, env, th);
    }

    /**
     * Evaluates the forms in order; the last one is returned through tail.factory, so a call in
     * tail position runs in the caller's eval loop. No form gives undefined.
     */
    static datum ev_sequence(datum body, environ env, thread th)
        throws sc_exception {
        if (body == null) {
            return undefined.ref;
        }
        pair pa = (pair)body;
        for (; pair.p(pa.cdr); pa = (pair)pa.cdr) {
            env.eval(pa.car, th);
        }
        return tail.factory(pa.car, env, th);
    }
}
