package net.obsara.scmlib2;

class string_lep extends proc {
    
    /**
     * Constructs a new string<=? instance.
     */
    string_lep() {
        super("string<=?");
    }

    /**
     * Tests if strings are in non-decreasing order.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	datum t = pa.car;
	scm_assert(string.p(t), "string required.");
	String s = ((string)t).getval();

	// Each string must be greater than or equal to the one before it, e.g. "a" "a" "b" gives true.
	for (t = pa.cdr; pair.p(t); t = pa.cdr) {
	    pa = (pair) t;
	    t = pa.car;
	    scm_assert(string.p(t), "string required.");
	    if (s.compareTo(((string)t).getval()) > 0) // xxx: string<=? depends s.compareTo()
		break;
	    // Advance s so that each adjacent pair is checked.
	    s = ((string)t).getval();
	}

	return new bool(t == null);
    }
}
