package net.obsara.scmlib2;

class pairp extends proc {
    pairp () { super("pair?"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    // No arguments, or an argument of '(), gives #t.
	    if (expr==null) return bool._true;
	    datum val=((pair)expr).car;
	    return val==null || pair.p(val)?bool._true:bool._false;
	}
}
