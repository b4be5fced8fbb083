/*
 * Scheme coroutine: builds a new interpreter thread that will call a given lambda with the
 * creating thread as its only argument. Its ports default to the caller's input, output and error
 * ports. Optional extra arguments override these ports in that order. apply only constructs the
 * thread and does not start it.
 */
package net.obsara.scmlib2;

class coroutine extends proc {

    /**
     * Thread subclass that carries the lambda to run and the thread that created it, which is
     * passed to the lambda.
     */
    class anonymous extends thread {
        _lambda l;
        thread parent;

        /**
         * This form takes all three of its ports from the parent.
         */
        anonymous(_lambda l, environ env, thread parent) {
            super(env, parent.in, parent.out, parent.err);
            this.l = l;
            this.parent = parent;
        }

        anonymous(_lambda l, environ env, thread parent,
                  input_port in, output_port out, output_port err) {
            super(env, in, out, err);
            this.l = l;
            this.parent = parent;
        }

        public void stop(){}

        public void run() {
            try {
                // Builds the call (l parent) and evaluates it in this thread's environ.
                env.eval(new pair(l, new pair(parent, null)), this);
                // SZOMB is set only when the body returns normally.
                stat = SZOMB;
            } catch (sc_exception sce) {
                // An exception with code 0 ends the thread silently; any other code is reported
                // with its stack trace on the shared standard error port.
                if (sce.get_code() == 0) return;

                output_port.stderr.println("; "+sce.getMessage());
                output_port.stderr.printStackTrace(sce);
                output_port.stderr.newline();
                output_port.stderr.flush();
            }
        }
    };

    coroutine() {
        super("coroutine");
    }

    public datum apply(datum expr, environ env, thread th)
            throws sc_exception {
        try {
            input_port in = th.in;
            output_port out = th.out;
            output_port err = th.err;
            datum t;

            scm_assert(pair.p(expr), "too few arguments.");
            pair pa = (pair)expr;

            t = pa.car;
            scm_assert(_lambda.p(t), "lambda expressin required.");
            _lambda l = (_lambda)t;

            // Each optional argument is read only if the one before it was given: input port
            // first, then output port, then error port.
            if (pair.p(pa.cdr)) {
                pa = (pair)pa.cdr;

                t = pa.car;
                scm_assert(input_port.p(t), "input port required.");
                in = (input_port)t;

                if (pair.p(pa.cdr)) {
                    pa = (pair)pa.cdr;

                    t = pa.car;
                    scm_assert(output_port.p(t), "output port required.");
                    out = (output_port)t;

                    if (pair.p(pa.cdr)) {
                        pa = (pair)pa.cdr;

                        t = pa.car;
                        scm_assert(output_port.p(t), "output port required.");
                        err = (output_port)t;
                    }
                }
            }

            // Once up to three optional ports have been read, any argument left over is rejected.
            scm_assert(pa.cdr == null, "too many arguments.");

            return new anonymous(l, env, th, in, out, err);
        } catch (RuntimeException e) {
            // A runtime exception is printed to the caller's error port and null is returned
            // instead of propagating; argument errors propagate.
            th.err.printStackTrace(e);
        }
        return null;
    }
}
