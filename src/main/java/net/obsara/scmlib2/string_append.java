package net.obsara.scmlib2;

class string_append extends proc {

    /**
     * Constructs a new string-append instance.
     */
    string_append() {
        super("string-append");
    }

    /**
     * Appends strings and builds a new string.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

	// At least one argument is required, so a call with none raises "too few arguments."
	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");
	String s = ((string)t).getval();

	// The remaining arguments must form a proper list of strings.
	for (t = pa.cdr; t != null; t = pa.cdr) {
	    scm_assert(pair.p(t), "invalid argument list.");
	    pa = (pair) t;
	    t = pa.car;
	    scm_assert(string.p(t), "string required.");
	    s += ((string)t).getval();
	}

	// A new string is always returned, even for one argument, so string-set! on it leaves the
	// inputs alone.
	return new string(s);
    }
}
