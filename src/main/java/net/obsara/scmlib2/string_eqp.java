package net.obsara.scmlib2;

class string_eqp extends proc {
    
    /**
     * Constructs a new string=? instance.
     */
    string_eqp() {
        super("string=?");
    }

    /**
     * Tests equality of strings.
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

	// t ends null only if every string matched. A break or an improper tail leaves t non-null,
	// which gives false.
	for (t = pa.cdr; pair.p(t); t = pa.cdr) {
	    pa = (pair) t;
	    t = pa.car;
	    scm_assert(string.p(t), "string required.");
	    if (!s.equals(((string)t).getval()))
		break;
	}

	return new bool(t == null);
    }
}
