package net.obsara.scmlib2;

class string_length extends proc {

    /**
     * Constructs a new string-length instance.
     */
    string_length() {
        super("string-length");
    }

    /**
     * Returns the length of a string.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return length of the string.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	scm_assert(pa.cdr == null, "too many arguments.");
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");

	String str = ((string)t).getval();
	// Counts Java chars, so a character outside the Basic Multilingual Plane counts as two.
	return new integer(str.length());
    }
}
