/*
 * Scheme cond special form: tests the clauses in order and evaluates the body of the first one
 * selected through begin.ev_sequence. An else clause is taken without evaluating its head and must
 * be the last clause. If no clause is selected, the result is the undefined value.
 */
package net.obsara.scmlib2;

class cond extends special {
    static symbol sym_else = symbol.factory("else");
    cond() {
        super("cond");
    }

    public datum eval(datum argl, environ env, thread th)
            throws sc_exception {
        scm_assert(pair.p(argl), "cond clause list expected");

        pair p = (pair)argl;
        for (;;) {
            scm_assert(pair.p(p.car), "cond clause expected");
            pair cl = (pair)p.car;

            datum b = cl.car;
            if (b != null && b.eq(sym_else)) {
                scm_assert(p.cdr == null, "else must be last clause");
                return begin.ev_sequence(cl.cdr, env, th);
            }

            b = env.eval(b, th);
            // Any non-boolean test value counts as true, so (cond (0 'a)) picks 'a; only a false
            // boolean moves on to the next clause.
            if (!bool.p(b) || ((bool)b).val) {
                return begin.ev_sequence(cl.cdr, env, th);
            }

            if (p.cdr == null) return undefined.ref;

            scm_assert(pair.p(p.cdr), "cond clause list expected");
            p = (pair)p.cdr;
        }
    }
}
