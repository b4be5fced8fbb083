/*
 * Scheme cons: takes exactly two arguments and returns a new pair whose car is the first argument
 * and whose cdr is the second.
 */
package net.obsara.scmlib2;

class cons extends proc {
    cons() {
        super("cons");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        pair pa = (pair)expr;

        scm_assert(pair.p(pa), "too few arguments.");
        scm_assert(pair.p(pa.cdr()), "too few arguments.");
        scm_assert(pa.cddr() == null, "too many arguments.");

        return new pair(pa.car(),pa.cadr());
    }
}
