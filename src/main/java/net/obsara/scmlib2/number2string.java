/*
 * Implements number->string. It takes exactly one argument, requires it to be a number, and
 * returns the string built by that number's own tostring method.
 */
package net.obsara.scmlib2;

class number2string extends proc {
    number2string () {
	super("number->string");
    }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    pair pa=(pair)expr;
	    scm_assert(pa.cdr==null, "too many arguments.");
	    expr=pa.car;
	    scm_assert(number.p(expr));
	    return ((number)expr).tostring();
	}
}
