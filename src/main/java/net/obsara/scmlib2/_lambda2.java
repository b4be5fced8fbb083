package net.obsara.scmlib2;

/**
 * The procedure of a let*: applied to the unevaluated init expressions, it binds each one in turn,
 * so that later inits see the earlier bindings. A label is bound to it, so that the body can call
 * it again as an ordinary procedure.
 */
class _lambda2 extends _lambda {
    _lambda2(datum label, pair formals, pair body, environ env)
        throws sc_exception {
        super((symbol)label, formals, body, new environ(env));
        if (label != null) {
            this.env.defvar((symbol)label, this);
        }
    }

    public datum apply(pair actuals, environ env, thread th)
        throws sc_exception {
        environ e = new environ(this.env);
        for (pair f = formals; f != null; f = (pair)f.cdr, actuals = (pair)actuals.cdr) {
            e.defvar((symbol)f.car, e.eval(actuals.car, th));
        }
        return begin.ev_sequence(body, e, th);
    }
}
