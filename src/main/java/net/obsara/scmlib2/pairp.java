/*
 * Implements pair?, returning true when the first argument is a pair. Any further arguments are
 * not checked.
 */
package net.obsara.scmlib2;

class pairp extends proc {
    pairp () { super("pair?"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    datum val=((pair)expr).car;
	    return pair.p(val)?bool._true:bool._false;
	}
}
