/*
 * Scheme define special form with two shapes: (define x expr) binds x to the value of expr, and
 * (define (f . params) body...) binds f to a new _lambda over the defining environment. The
 * binding goes through environ.defvar into the innermost frame, replacing any binding already
 * there.
 */
package net.obsara.scmlib2;

class define extends special {
    define() {
        super("define");
    }

    public datum eval(datum argl, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(argl), "invalid argument.");

        pair pa = (pair)argl;
        scm_assert(pa.car != null, "too few arguments.");

        symbol var;
        datum val;
        pair defun;

        if (symbol.p(pa.car)) {
            var = (symbol)pa.car;
            scm_assert(pair.p(pa.cdr), "too few arguments.");

            pa = (pair)pa.cdr;
            scm_assert(pa.cdr == null, "too many arguments.");

            val = env.eval(pa.car, th);
            // A lambda value takes the variable as its label and proc name, so (define g (lambda
            // ...)) names that procedure g.
            if (_lambda.p(val)) {
                ((_lambda)val).label = var;
                ((proc)val).name = var.val;
            }

            // (define (f) ...)
        } else {
            scm_assert(pair.p(pa.car), "pair required.");
            defun = (pair)pa.car;

            scm_assert(symbol.p(defun.car), "symbol required.");
            var = (symbol)defun.car;

            // An empty parameter list, as in (define (f) ...), is allowed and passes null as the
            // _lambda's parameters.
            scm_assert(defun.cdr == null || pair.p(defun.cdr),
                    "invalid argument.");
            defun = (pair)defun.cdr;

            scm_assert(pair.p(pa.cdr), "pair required.");
            pa = (pair)pa.cdr;

            val = new _lambda(var, defun, pa, env);
        }

        env.defvar(var, val);

        return undefined.ref;
    }
}
