package net.obsara.scmlib2;

/**
 * Every number argument is widened to double before Math.sin, so an integer input still yields a
 * real, e.g. (sin 0) gives 0.0.
 */
class sin extends proc {

    public static sin ref = new sin();

    /**
     * Constructs a new sin instance.
     */
    sin() {
        super("sin");
    }

    /**
     * Calcurates the sin of a datum.
     *
     * @param expr list of arguments.
     * @param env current environment.
     * @param th current thread.
     * @return calcurated result.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

        scm_assert(pair.p(expr), "too few arguments.");
        datum u = ((pair) expr).car();
        scm_assert(number.p(u), "number required.");
        scm_assert(((pair) expr).cdr() == null, "too many arguments.");

        double x = ((number) u).double_value();
        return new real(Math.sin(x));
    }
}
