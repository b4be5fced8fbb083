package net.obsara.scmlib2;

class evenp extends proc {
    evenp () { super("even?"); }

    public datum apply (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(expr), "too few arguments.");
	    datum dt=((pair)expr).car;
	    scm_assert(integer.p(dt), "integer required.");
	    scm_assert(((pair)expr).cdr==null, "too many arguments.");
	    // A clear low bit is even for negatives too: -4 & 1 is 0, giving #t.
	    return (((integer)dt).getval()&1)==0?bool._true:bool._false;
	}
}
