/*
 * Implements pause. It takes one positive integer, hands it to the calling thread's pause method
 * and returns the undefined marker, which pair.eval rejects as an argument.
 */
package net.obsara.scmlib2;

class pause extends proc {
    pause () { super("pause"); }

    public datum apply (datum argl, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(argl), "too few arguments.");
	    pair pa=(pair)argl;
	    scm_assert(pa.cdr==null, "too many arguments.");
	    datum d=pa.car;
	    scm_assert(integer.p(d), "integer required.");
	    int n=((integer)d).getval();
	    scm_assert(n>0, "positive integer required.");
	    th.pause(n);
	    return undefined.ref;
	}
}
