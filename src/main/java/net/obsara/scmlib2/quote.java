/*
 * Implements the quote special form, returning its single argument unevaluated.
 */
package net.obsara.scmlib2;

public final class
quote extends special {
    public static quote ref=new quote();
    quote () { super("quote"); }

    public datum eval (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    scm_assert(pair.p(expr), "invalid argument.");
	    pair p=(pair)expr;
	    scm_assert(p.cdr()==null, "too many arguments.");
	    // Because this recurses, nested wrappers are removed one level per pass.
	    if (pair.p(p.car()) && p(((pair)p.car()).car())) {
		return eval(((pair)p.car()).cdr(), env, th); // remove apostrophe
	    }
	    return p.car();
	}
}
