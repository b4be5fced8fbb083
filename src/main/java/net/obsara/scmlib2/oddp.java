/*
 * Implements odd? for a single integer argument.
 */
package net.obsara.scmlib2;

class oddp extends proc {
    oddp () { super("odd?"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    datum dt=((pair)expr).car;
	    scm_assert(integer.p(dt), "integer required.");
	    scm_assert(((pair)expr).cdr==null, "too many arguments.");
	    // This tests the low bit, which works for negatives too: -3 & 1 is 1, so -3 is reported
	    // odd.
	    return (((integer)dt).getval()&1)!=0?bool._true:bool._false;
	}
}
