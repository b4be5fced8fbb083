/*
 * Implements reverse: walks the list argument and conses each element onto the front of a new
 * list, so (1 2 3) yields (3 2 1) and leaves the input unchanged.
 */
package net.obsara.scmlib2;

class reverse extends proc {
    static reverse ref = new reverse();

    reverse(){
        super("reverse");
    }
    public datum apply(datum expr, environ env, thread th) throws sc_exception{
        scm_assert(pair.p(expr), "too few arguments.");
        scm_assert(datum.listp(((pair)expr).car()), "list required.");
        pair p = (pair)((pair)expr).car();
        pair q = null;
        while(pair.p(p)) {
            q = new pair(p.car(), q);
            p = (pair)p.cdr();
        }
        return q;
    }
}
