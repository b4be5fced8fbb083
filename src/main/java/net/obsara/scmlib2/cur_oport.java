/*
 * Scheme current-output-port: takes no arguments and returns the calling thread's output port.
 */
package net.obsara.scmlib2;

class cur_oport extends proc {
    cur_oport() {
        super("current-output-port");
    }

    public datum apply(datum argl, environ env, thread th)
            throws sc_exception {
        scm_assert(argl == null, "too many arguments.");
        return th.out;
    }
}
