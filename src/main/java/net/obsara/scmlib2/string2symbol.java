package net.obsara.scmlib2;

class string2symbol extends proc {

    /**
     * Constructs a new string->symbol instance.
     */
    string2symbol() {
        super("string->symbol");
    }

    /**
     * Converts a string to a symbol.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return a symbol.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(pair.p(expr), "too few arguments.");
	pair pa = (pair) expr;
	scm_assert(pa.cdr == null, "too many arguments.");
	expr = pa.car;
	scm_assert(string.p(expr), "string required.");

	// symbol.factory interns, so equal strings yield the same symbol object and eq holds between
	// them.
	return symbol.factory(((string)expr).getval());
    }
}
