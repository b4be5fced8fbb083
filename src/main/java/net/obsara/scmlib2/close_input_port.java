/*
 * Scheme close-input-port: requires exactly one input port argument, closes it and returns the
 * undefined value.
 */
package net.obsara.scmlib2;

class close_input_port extends proc {
    close_input_port() {
        super("close-input-port");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;

        datum t = pa.car;
        scm_assert(input_port.p(t), "input port required.");
        input_port port = (input_port)t;

        scm_assert(pa.cdr == null, "too many arguments.");

        port.close();

        return undefined.ref;
    }
}
