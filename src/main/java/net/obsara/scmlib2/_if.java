package net.obsara.scmlib2;

class _if extends special {
    _if() {
        super("if");
    }

    /**
     * (if test then [else]): only #f is false; the chosen branch goes through tail.factory, and a
     * false test without an else branch gives undefined.
     */
    public datum eval(datum argl, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(argl), "too few arguments.");
        pair pa = (pair)argl;
        scm_assert(pair.p(pa.cdr), "too few arguments.");
        pair conseq = (pair)pa.cdr;
        scm_assert(conseq.cdr == null || pair.p(conseq.cdr), "invalid argument list.");
        pair alt = (pair)conseq.cdr;
        scm_assert(alt == null || alt.cdr == null, "too many arguments.");

        datum b = env.eval(pa.car, th);
        if (!bool.p(b) || ((bool)b).val) {
            return tail.factory(conseq.car, env, th);
        }
        if (alt == null) {
            return undefined.ref;
        }
        return tail.factory(alt.car, env, th);
    }
}
