/*
 * Implements semaphore-wait: waits on the semaphore's monitor until its count is positive, then
 * decrements it.
 */
package net.obsara.scmlib2;

class semaphore_wait extends proc {
    semaphore_wait(){
        super("semaphore-wait");
    }
    public datum apply(datum expr, environ env, thread th) throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        expr = pa.car;
        scm_assert(semaphore.p(expr), "semaphore required.");
        semaphore sem = (semaphore)expr;
        scm_assert(pa.cdr == null, "too many arguments.");
        synchronized(sem) {
            // The count is rechecked after each wakeup, because another waiter may take the count
            // first.
            while(sem.n<=0){
                try {
                    sem.wait();
                } catch(InterruptedException e) {
                    // On interrupt the loop breaks only if a count is available; otherwise it
                    // waits again, and the interrupt is not passed on.
                    if(sem.n>0) break;
                }
            }
            sem.n--;
        }
        return undefined.ref;
    }
}
