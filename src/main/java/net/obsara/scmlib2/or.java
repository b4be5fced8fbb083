/*
 * Implements the or special form, which evaluates its arguments left to right and stops at the
 * first value that is not false.
 */
package net.obsara.scmlib2;

class or extends special {
    or () {
	super("or");
    }

    public datum eval (datum argl, environ env, thread th)
	throws sc_exception
	{
	    datum t;
	    scm_assert(pair.p(argl), "too few arguments.");
	    pair p=(pair)argl;
	    for (;;) {
		t=env.eval(p.car, th);
		// Any non-boolean value counts as true. The result is then the boolean true object, not
		// that value, so (or 5) gives true rather than 5.
		if (!bool.p(t) || ((bool)t).val) return bool._true;
		else if (p.cdr==null) return bool._false;
		else {
		    scm_assert(pair.p(p.cdr), "invalid argument list.");
		    p=(pair)p.cdr;
		}
	    }
	}
}
