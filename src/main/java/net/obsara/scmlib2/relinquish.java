/*
 * Implements relinquish: takes exactly one object and, while holding its monitor, wakes one
 * waiting thread and clears its occupied flag, but only if the flag was set.
 */
package net.obsara.scmlib2;

class relinquish extends proc {
    relinquish(){
        super("relinquish");
    }
    public datum apply(datum argl, environ env, thread th) throws sc_exception{
        scm_assert(pair.p(argl), "too few arguments.");
        pair p = (pair)argl;
        scm_assert(p.cdr == null, "too many arguments.");
        datum o = p.car;
        synchronized(o) {
            if (o.occupied) {
                o.notify();
                o.occupied=false;
            }
        }
        return undefined.ref;
    }
}
