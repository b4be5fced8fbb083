package net.obsara.scmlib2;

class symbolp extends proc {

    /**
     * Constructs a new symbol? instance.
     */
    symbolp() {
        super("symbol?");
    }

    /**
     * Test if a datum is a symbol.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return true if the datum is a symbol, false otherwise.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(expr != null, "too few arguments.");
	pair pa = (pair) expr;
	scm_assert(pa.cdr == null, "too many arguments.");

	expr = pa.car;
	// A non-symbol gives false; only a wrong argument count raises an error.
	return symbol.p(expr) ? bool._true : bool._false;
    }
}
