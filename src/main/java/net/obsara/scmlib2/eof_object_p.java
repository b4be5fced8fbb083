/*
 * Scheme eof-object?: takes exactly one argument and answers #t when it is the end-of-file object,
 * else #f.
 */
package net.obsara.scmlib2;

class eof_object_p extends proc {
    eof_object_p() {
        super("eof-object?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too many arguments.");
        pair pa = (pair)expr;

        datum t = pa.car;

        scm_assert(pa.cdr == null, "too many arguments.");
        return (eof_object.p(t)? bool._true : bool._false);
    }
}
