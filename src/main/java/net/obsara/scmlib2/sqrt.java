/*
 * Implements sqrt for exactly one numeric argument and always returns a real computed from the
 * argument's double value.
 */
package net.obsara.scmlib2;

class sqrt extends proc {

    public static sqrt ref = new sqrt();

    /**
     * Constructs a new sqrt instance.
     */
    sqrt() {
        super("sqrt");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        // Arity is checked before type, so (sqrt "a" 2) reports too many arguments instead of
        // number required.
        scm_assert(((pair) expr).cdr() == null, "too many arguments.");
        datum d = ((pair)expr).car();
        scm_assert(number.p(d), "number required.");

        double x = ((number)d).double_value();
        // A negative input gives Math.sqrt's NaN wrapped in a real, not an error.
        return new real(Math.sqrt(x));
    }
}
