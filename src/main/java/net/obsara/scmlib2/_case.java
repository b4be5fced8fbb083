/*
 * Implements the case special form: the key is evaluated once, the clauses are scanned in order,
 * and the first one whose datum list holds the key, or an else clause, has its body run through
 * begin.ev_sequence.
 */
package net.obsara.scmlib2;

class _case extends special {
    _case() {
        super("case");
    }

    /**
     * (case key ((datum ...) body ...) ... [(else body ...)]): the key is evaluated once and
     * compared by eq with each clause's data.
     */
    public datum eval(datum argl, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(argl), "too few arguments.");
        pair p = (pair)argl;
        datum key = env.eval(p.car, th);

        for (datum c = p.cdr; c != null; c = ((pair)c).cdr) {
            scm_assert(pair.p(c), "invalid argument list.");
            scm_assert(pair.p(((pair)c).car), "case clause expected");
            pair cl = (pair)((pair)c).car;

            if (cl.car == cond.sym_else) {
                // An else clause followed by any other clause is rejected.
                scm_assert(((pair)c).cdr == null, "else must be last clause");
                return begin.ev_sequence(cl.cdr, env, th);
            }
            scm_assert(listp(cl.car), "list required.");
            // A key of '() never matches, and neither does an empty datum list, because memv is
            // only called on a non-empty list.
            if (key != null && cl.car != null && pair.p(((pair)cl.car).memv(key))) {
                return begin.ev_sequence(cl.cdr, env, th);
            }
        }
        // When no clause matches and there is no else clause, the result is undefined.
        return undefined.ref;
    }
}
