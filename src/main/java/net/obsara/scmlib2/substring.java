package net.obsara.scmlib2;

class substring extends proc {

    /**
     * Constructs a new substring instance.
     */
    substring() {
        super("substring");
    }

    /**
     * Builds a substring.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return a new substring.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");

	String str = ((string)t).getval();

	t = pa.cdr;
	scm_assert(pair.p(t), "invalid argument list.");
	pa = (pair) t;
	t = pa.car;
	scm_assert(integer.p(t), "integer required.");

	int start = ((integer)t).getval();
	// The range is half-open, [start, end).
	scm_assert(start >= 0, "invalid range.");

	t = pa.cdr;
	scm_assert(pair.p(t), "invalid argument list.");
	pa = (pair) t;
	t = pa.car;
	scm_assert(integer.p(t), "integer required.");

	int end = ((integer)t).getval();
	// end >= start together with end <= length keeps start in range, e.g. (substring "hello" 1 3)
	// gives "el", and start equal to end gives an empty string.
	scm_assert(end >= start, "invalid range.");
	scm_assert(end <= str.length(), "invalid range.");
	scm_assert(pa.cdr == null, "too many arguments.");

	return new string(str.substring(start, end));
    }

}
