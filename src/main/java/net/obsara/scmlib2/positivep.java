/*
 * Implements positive?. It requires an integer first argument and returns true only when the value
 * is above zero, so 0 gives false.
 */
package net.obsara.scmlib2;

class positivep extends proc {
    positivep () { super("positive?"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    datum dt=((pair)expr).car;
	    scm_assert(integer.p(dt), "integer required.");
	    return ((integer)dt).getval()>0?bool._true:bool._false;
	}
}
