package net.obsara.scmlib2;

class string_p extends proc {

    /**
     * Constructs a new string? instance.
     */
    string_p() {
        super("string?");
    }

    /**
     * Tests if a datum is a string.
     *
     * @param argl argument list.
     * @param env current environment.
     * @param th current thread.
     * @return true if the datum is a string, false otherwise.
     * @exception sc_exception if error occurs.
     */
    public datum apply(datum argl, environ env, thread th)
	throws sc_exception {

	scm_assert(pair.p(argl), "too few arguments.");
	pair p = (pair) argl;
	scm_assert(p.cdr == null, "too many arguments.");

	// Returns the shared bool constants. A non-string argument gives false rather than an error.
	return string.p(p.car) ? bool._true : bool._false;
    }
}
