/*
 * Scheme current-thread: takes no arguments and returns the thread object that is evaluating the
 * call.
 */
package net.obsara.scmlib2;

class current_thread extends proc {
    current_thread() {
        super("current-thread");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(expr == null, "too many arguments.");
        return th;
    }
}
