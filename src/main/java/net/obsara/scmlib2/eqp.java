/*
 * Scheme eq?: takes exactly two arguments and compares them with the first one's eq method, so
 * what counts as equal depends on each value's type.
 */
package net.obsara.scmlib2;

class eqp extends proc {
    eqp() {
        super("eq?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr));
        pair pa = (pair)expr;

        datum a = pa.car;
        scm_assert(pair.p(pa.cdr), "eqp: pair required.");

        pa = (pair)pa.cdr;
        datum b = pa.car;

        scm_assert(pa.cdr == null, "too many arguments.");

        // null is the empty list
        boolean same = (a == null ? b == null : a.eq(b));
        return (same? bool._true : bool._false);
    }
}
