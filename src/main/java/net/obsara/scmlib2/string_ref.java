package net.obsara.scmlib2;

class string_ref extends proc {
    
    /**
     * Constructs a new string-ref instance.
     */
    string_ref() {
        super("string-ref");
    }

    /**
     * Returns a character at specified position.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return a character value.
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

	int n = ((integer) t).getval();
	// The index is zero-based and must be below the length, e.g. "abc" accepts 0 to 2. It is
	// checked before the argument count.
	scm_assert(n >= 0 && n < str.length(), "invalid index.");

	scm_assert(pa.cdr == null, "too many arguments.");

	return new character(str.charAt(n));
    }
}
