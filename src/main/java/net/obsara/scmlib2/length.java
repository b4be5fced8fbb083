/*
 * Implements length: it takes exactly one proper list and returns its number of elements.
 */
package net.obsara.scmlib2;

class length extends proc {
    length() {
        super("length");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        scm_assert(pa.cdr == null, "too many arguments.");
        scm_assert(listp(pa.car), "list required.");
        // The empty list is null here, so it gives 0 without calling pair.length.
        return new integer(pa.car == null ? 0 : ((pair)pa.car).length());
    }
}
