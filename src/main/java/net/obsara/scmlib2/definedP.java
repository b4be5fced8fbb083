/*
 * Scheme defined? special form: the symbol argument is not evaluated. The answer is #f only when
 * lookup through every enclosing environment yields the undefined value.
 */
package net.obsara.scmlib2;

class definedP extends special {
    definedP() {
        super("defined?");
    }

    public datum eval(datum argl, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(argl), "too few arguments.");
        pair pa = (pair)argl;

        scm_assert(symbol.p(pa.car), "symbol required.");
        symbol var = (symbol)pa.car;

        scm_assert(pa.cdr == null, "too many arguments.");

        if (undefined.p(env.lookup(var))) {
            return bool._false;
        } else {
            return bool._true;
        }
    }
}
