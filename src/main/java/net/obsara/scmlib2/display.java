/*
 * Scheme display: prints one value with print rather than write. Output goes to the thread's
 * output port or to an output port given as a second argument, and is then flushed so it appears
 * at once.
 */
package net.obsara.scmlib2;

class display extends proc {
    display() {
        super("display");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;

        datum t = pa.car;
        output_port port = th.out;

        if (pa.cdr != null) {
            scm_assert(pair.p(pa.cdr), "invalid argument list.");
            pa = (pair)pa.cdr;

            datum u = pa.car;
            scm_assert(output_port.p(u), "output port required.");
            port = (output_port)u;

            // At most two arguments are accepted.
            scm_assert(pa.cdr == null);
        }

        port.print(t);
        port.flush();
        return undefined.ref;
    }
}
