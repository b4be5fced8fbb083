package net.obsara.scmlib2;

class string2number extends proc {

    /**
     * Constructs a new string->number instance.
     */
    string2number() {
        super("string->number");
    }

    /**
     * Converts a string to a number.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return a number.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	scm_assert(pa.cdr == null, "too many arguments.");

	expr = pa.car;
	scm_assert(string.p(expr), "string required.");
	// number.parse handles the text and any parse failure; this only requires exactly one string
	// argument.
	return number.parse(((string) expr).getval());
    }
}
