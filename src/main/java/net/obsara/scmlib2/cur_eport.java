/*
 * Scheme current-error-port: takes no arguments and returns the calling thread's error port.
 */
package net.obsara.scmlib2;

class cur_eport extends proc {
    cur_eport() {
        super("current-error-port");
    }

    public datum apply(datum argl, environ env, thread th)
            throws sc_exception {
        scm_assert(argl == null, "too many arguments.");
        return th.err;
    }
}
