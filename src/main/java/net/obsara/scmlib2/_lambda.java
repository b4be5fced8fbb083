package net.obsara.scmlib2;

/**
 * The closure made by (lambda formals body ...) and by (define (f ...) ...).
 */
public class _lambda extends proc {
    public static boolean p(datum dt) {
        return dt instanceof _lambda;
    }

    symbol label;
    pair formals;
    pair body;
    environ env;

    public _lambda(symbol label, pair formals, pair body, environ env) {
        super(label == null ? "*anonymous*" : label.getval());
        this.label = label;
        this.formals = formals;
        this.body = body;
        this.env = env;
    }

    /**
     * Binds the formals in a new frame over the closure's environment; a dotted formal takes the
     * remaining arguments as a list. The last body form comes back through tail.factory.
     */
    public datum apply(datum argl, environ env, thread th)
        throws sc_exception {
        if (trace.getstate()) {
            th.err.write(new pair(symbol.factory(name), argl));
            th.err.newline();
            th.err.flush();
        }
        environ e = new environ(this.env);
        datum f = formals;
        for (; pair.p(f); f = ((pair)f).cdr) {
            scm_assert(pair.p(argl), "too few arguments.");
            e.defvar((symbol)((pair)f).car, ((pair)argl).car);
            argl = ((pair)argl).cdr;
        }
        if (f != null) {
            e.defvar((symbol)f, argl);
        } else {
            scm_assert(argl == null, "too many arguments.");
        }
        return begin.ev_sequence(body, e, th);
    }

    /**
     * (lambda formals body ...)
     */
    static class form extends special {
        form() {
            super("lambda");
        }

        public datum eval(datum argl, environ env, thread th)
            throws sc_exception {
            scm_assert(pair.p(argl), "too few arguments.");
            pair pa = (pair)argl;
            scm_assert(pa.car == null || pair.p(pa.car), "pair required.");
            scm_assert(pair.p(pa.cdr), "expression required.");
            return new _lambda(null, (pair)pa.car, (pair)pa.cdr, env);
        }
    }

    public static void install(environ env) throws sc_exception {
        env.install(new form());
        env.install(new let());
        env.install(new let_aster());
    }
}
