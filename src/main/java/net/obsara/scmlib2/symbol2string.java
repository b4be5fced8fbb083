package net.obsara.scmlib2;

class symbol2string extends proc {

    /**
     * Constructs a new symbol->string instance.
     */
    symbol2string() {
        super("symbol->string");
    }

    /**
     * Converts a symbol to a string.
     *
     * @param expr argument list.
     * @param env current environment.
     * @param th current thread.
     * @return a string.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th) 
	throws sc_exception {

	scm_assert(expr != null, "too few arguments.");
	pair pa = (pair) expr;
	scm_assert(pa.cdr == null, "too many arguments.");

	expr = pa.car;
	scm_assert(symbol.p(expr), "symbol required.");
	// Returns a new string on each call, so string-set! on the result does not alter the symbol's
	// name.
	return new string(((symbol)expr).getval());
    }
}
