/*
 * Scheme current-input-port: takes no arguments and returns the calling thread's input port.
 */
package net.obsara.scmlib2;

class cur_iport extends proc {
    cur_iport() {
        super("current-input-port");
    }

    public datum apply(datum argl, environ env, thread th)
            throws sc_exception {
        scm_assert(argl == null, "too many arguments.");
        return th.in;
    }
}
