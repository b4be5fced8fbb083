package net.obsara.scmlib2;

class string2pair extends proc {

    /**
     * Constructs a new string->pair instance.
     */
    string2pair() {
        super("string->pair");
    }

    /**
     * Converts a string to a list of characters.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return converted result.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");

	pair pa = (pair) expr;
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");
	String s = ((string)t).getval();

	scm_assert(pa.cdr == null);

	int len = s.length();

	// An empty string yields the empty list, null.
	if (len <= 0)
	    return null;

	// Builds the list front to back, keeping anchor as its head, e.g. "ab" gives a two-element
	// list of the characters a and b.
	pair anchor = pa = new pair(new character(s.charAt(0)), null);
	for (int i = 1; i < len; i++) {
	    pa.set_cdr(new pair(new character(s.charAt(i)), null));
	    pa = (pair) pa.cdr;
	}

	return anchor;

    }
}
