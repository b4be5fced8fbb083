/*
 * Implements semaphore-create: returns a semaphore starting at one integer argument. Zero or
 * negative counts are accepted, so a start of -1 needs two signals before a wait passes.
 */
package net.obsara.scmlib2;

class semaphore_create extends proc {
    semaphore_create(){
        super("semaphore-create");
    }
    public datum apply(datum expr, environ env, thread th) throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        expr = pa.car;
        scm_assert(integer.p(expr), "integer required.");
        int n = ((integer)expr).getval();
        scm_assert(pa.cdr == null, "too many arguments.");
        return new semaphore(n);
    }
}
