/*
 * Creates a thread object that calls a given lambda with the calling thread as its one argument,
 * and registers it with the JVM as a shutdown hook. Optional input, output and error ports
 * override the caller's ports, in that order. The returned object evaluates the call in the
 * environment given to apply.
 */
package net.obsara.scmlib2;

// extension of the scheme environment
//  (signal <lambda> input output error)
public class signal extends proc {
    /**
     * Holds the lambda and the creating thread, which becomes the lambda's single argument.
     */
    class anonymous extends thread {
        _lambda l;
        thread parent;

        anonymous(_lambda l, environ env, thread parent, input_port in, output_port out, output_port err) {
            super(env, in, out, err);
            this.l = l;
            this.parent = parent;
        }

        public void run() {
            try {
                // The list (l parent) is evaluated as an ordinary call, so the lambda receives the
                // creating thread.
                env.eval(new pair(l, new pair(parent, null)), this);
                // stat becomes SZOMB only after a normal return; a code-0 exception returns
                // quietly, and other errors are printed.
                stat = SZOMB;
            } catch (sc_exception e) {
                if (e.get_code() == 0) return;
                output_port.stderr.println("; " + e.getMessage());
                output_port.stderr.printStackTrace(e);
                output_port.stderr.newline();
                output_port.stderr.flush();
            }
        }

        /**
         * Empty, so calling stop on this thread has no effect.
         */
        public void stop() { }
    }

    signal() {
        super("signal");
    }
    public datum apply(datum argl, environ env, thread th) throws sc_exception{
        try{
            input_port in = th.in;
            output_port out = th.out;
            output_port err = th.err;
            pair p;

            scm_assert(pair.p(argl), "too few arguments.");
            p = (pair)argl;
            scm_assert(_lambda.p(p.car), "lambda expressin required.");
            _lambda l = (_lambda)p.car;

            // Because the ifs nest, an output port can be given only after an input port, and an
            // error port only after both.
            if(pair.p(p.cdr)) {
                p=(pair)p.cdr;
                scm_assert(input_port.p(p.car), "input port required.");
                in = (input_port)p.car;

                if(pair.p(p.cdr)) {
                    p=(pair)p.cdr;
                    scm_assert(output_port.p(p.car), "output port required.");
                    out = (output_port)p.car;

                    if(pair.p(p.cdr)) {
                        p=(pair)p.cdr;
                        scm_assert(output_port.p(p.car),"output port required.");
                        err = (output_port)p.car;
                    }
                }
            }
            // p is the last pair examined, so a fourth extra argument fails here.
            scm_assert(p.cdr==null, "too many arguments.");
            anonymous anon = new anonymous(l,env,th,in,out,err);
            // run the lambda when the JVM shuts down
            Runtime.getRuntime().addShutdownHook(anon.th);
            return anon;
        }catch(RuntimeException e){
            th.err.printStackTrace(e);
        }
        return null;
    }
    public static void install(environ env) throws sc_exception {
        env.install(new signal());
    }
}
