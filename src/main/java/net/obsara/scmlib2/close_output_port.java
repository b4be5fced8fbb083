/*
 * Scheme close-output-port: requires exactly one output port argument, closes it and returns the
 * undefined value.
 */
package net.obsara.scmlib2;

class close_output_port extends proc {
    close_output_port() {
        super("close-output-port");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;

        datum t = pa.car;
        scm_assert(output_port.p(t),"output port required.");
        output_port port = (output_port)t;

        scm_assert(pa.cdr == null, "too many arguments.");

        port.close();

        return undefined.ref;
    }
}
