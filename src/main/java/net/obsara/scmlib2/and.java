package net.obsara.scmlib2;

class and extends special {
    and () {
	super("and");
    }

    public datum eval (datum argl, environ env, thread th)
	throws sc_exception
	{
	    datum t;
	    scm_assert(pair.p(argl), "too few arguments.");
	    pair p=(pair)argl;
	    for (;;) {
		t=env.eval(p.car, th);
		// Only a #f boolean counts as false, so it stops here; anything else goes on to #t.
		if (bool.p(t) && !((bool)t).val) return bool._false;
		else if (p.cdr==null) return bool._true;
		else {
		    scm_assert(pair.p(p.cdr), "invalid argument list.");
		    p=(pair)p.cdr;
		}
	    }
	}
}
