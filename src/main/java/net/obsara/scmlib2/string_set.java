package net.obsara.scmlib2;

class string_set extends proc {

    /**
     * Constructs a new string-set! instance.
     */
    string_set() {
        super("string-set!");
    }

    /**
     * Change a specified character.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return undefined.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");

	string str = (string) t;

	t = pa.cdr;
	scm_assert(pair.p(t), "invalid argument list.");
	pa = (pair) t;
	t = pa.car;
	scm_assert(integer.p(t), "integer required.");
	int n = ((integer) t).getval();

	// Same bounds as string-ref: 0 up to the length minus one.
	scm_assert(n >= 0 && n < str.getval().length(), "invalid index.");

	t = pa.cdr;
	scm_assert(pair.p(t), "invalid argument list.");
	pa = (pair) t;
	t = pa.car;
	scm_assert(character.p(t), "character required.");

	char ch = ((character) t).getval();

	scm_assert(pa.cdr == null, "too many arguments.");

	// Rebuilds the text with one char replaced and stores it in the same string object, so every
	// reference to it sees the change.
	StringBuffer sb = new StringBuffer(str.getval());
	sb.setCharAt(n, ch);
	str.set_value(sb.toString());

	return undefined.ref;
    }
}
