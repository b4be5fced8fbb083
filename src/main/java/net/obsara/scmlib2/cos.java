/*
 * Scheme cos: takes one number, converts it to double and returns its cosine as a new real, so
 * (cos 0) gives 1.0.
 */
package net.obsara.scmlib2;

class cos extends proc {
    public static cos ref = new cos();
    cos() {
        super("cos");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        datum u = ((pair)expr).car();
        scm_assert(number.p(u), "number required.");
        scm_assert(((pair)expr).cdr() == null, "too many arguments.");
        double x = ((number)u).double_value();
        return new real(Math.cos(x));
    }
}
