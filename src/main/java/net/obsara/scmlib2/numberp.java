/*
 * Implements number?, returning the shared true or false object depending on whether its single
 * argument is a number.
 */
package net.obsara.scmlib2;

class numberp extends proc {
    numberp () {
	super("number?");
    }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    pair pa=(pair)expr;
	    scm_assert(pa.cdr==null, "too many arguments.");
	    expr=pa.car;
	    return number.p(expr)?bool._true:bool._false;
	}
}
