package net.obsara.scmlib2;

class tan extends proc {

    public static tan ref = new tan();

    /**
     * Constructs a new tan instance.
     */
    tan() {
        super("tan");
    }

    /**
     * Calcurates the tan of a datum.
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

        // The argument is in radians and is widened to double, so (tan 0) gives 0.0.
        double x = ((number) u).double_value();
        return new real(Math.tan(x));
    }
}
