/*
 * Implements semaphore-signal: increments the count of its one semaphore argument and wakes one
 * waiting thread. Both happen inside synchronized(sem), which notify requires.
 */
package net.obsara.scmlib2;

class semaphore_signal extends proc {
    semaphore_signal(){
        super("semaphore-signal");
    }
    public datum apply(datum expr, environ env, thread th) throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        expr = pa.car;
        scm_assert(semaphore.p(expr), "semaphore required.");
        semaphore sem = (semaphore)expr;
        scm_assert(pa.cdr == null, "too many arguments.");
        synchronized(sem) {
            sem.n++; sem.notify();
        }
        return undefined.ref;
    }
}
