/*
 * Scheme close-port: accepts any port, input or output, as its single argument, closes it and
 * returns the undefined value.
 */
package net.obsara.scmlib2;

class close_port extends proc {
    close_port() {
        super("close-port");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;

        datum t = pa.car;
        scm_assert(port.p(t), "port require.");
        port port = (port)t;

        scm_assert(pa.cdr == null, "too many arguments.");

        port.close();

        return undefined.ref;
    }
}
