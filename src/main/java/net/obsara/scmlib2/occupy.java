/*
 * Implements occupy, a lock on one object. The caller waits on the argument's monitor until its
 * occupied flag is clear, then sets the flag and returns the object.
 */
package net.obsara.scmlib2;

class occupy extends proc {
    occupy () {
	super("occupy");
    }

    public datum apply (datum argl, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(pair.p(argl), "too few arguments.");
	    pair p=(pair)argl;
	    scm_assert(p.cdr==null, "too many arguments.");
	    datum o=p.car;
	    synchronized(o) {
		// This is a loop because a wakeup does not mean the flag was cleared. An interrupt just
		// resumes waiting.
		while (o.occupied) {
		    try {
			o.wait();
		    } catch (InterruptedException e) {
			continue;
		    }
		}
		o.occupied=true;
		return o;
	    }
	}
}
