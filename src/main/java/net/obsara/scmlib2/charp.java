/*
 * Scheme char?: takes exactly one argument and answers #t when it is a character object, else #f.
 */
package net.obsara.scmlib2;

// char?
class charp extends proc {
    charp() {
        super("char?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;

        scm_assert(pa.cdr == null, "too many arguments.");
        expr = pa.car;

        return (character.p(expr)? bool._true : bool._false);
    }
}
