/*
 * Scheme char-ready?: reports whether an input port has input ready, using the calling thread's
 * input port when no argument is given.
 */
package net.obsara.scmlib2;

class char_ready_p extends proc {
    char_ready_p() {
        super("char-ready?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        input_port port = th.in;

        // An explicit argument must be exactly one input port, and it replaces the thread's
        // default.
        if (expr != null) {
            scm_assert(pair.p(expr), "invalid argument.");
            pair pa = (pair)expr;
            datum t = pa.car;

            scm_assert(input_port.p(t), "input port required.");
            port = (input_port)t;

            scm_assert(pa.cdr == null, "too many arguments.");
        }

        return (port.ready()? bool._true : bool._false);
    }
}
