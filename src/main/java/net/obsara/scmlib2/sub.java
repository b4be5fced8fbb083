package net.obsara.scmlib2;

class sub extends proc {

    /**
     * Constructs a new - instance.
     */
    sub() {
        super("-");
    }

    /**
     * Calcurates the difference of multiple numbers.
     *
     * @param expr list of arguments.
     * @param env current environment.
     * @param th current thread.
     * @return calcurated result.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum expr, environ env, thread th)
	throws sc_exception {

	// With no arguments the result is 0 rather than an error.
	if (expr == null)
	    return new integer(0);

	scm_assert(expr != null, "too few arguments.");
	pair pa = (pair) expr;
	expr = pa.car;
	scm_assert(number.p(expr), "number required.");
	pa = (pair) pa.cdr;
	// One argument negates it, e.g. (- 5) is 0 - 5 = -5.
	if (pa == null)
	    return(new integer(0).sub((number) expr));

	scm_assert(pair.p(pa), "invalid argument list.");
	number result = (number) expr;

	// Otherwise subtracts left to right, e.g. (- 10 3 2) is 5.
	for (; pa != null; pa = (pair) pa.cdr) {
	    expr = pa.car;
	    scm_assert(number.p(expr), "number required.");
	    result = result.sub((number) expr);
	}

	return result;
    }
}
