/*
 * Represents a Scheme cons cell with public car and cdr fields, where null stands for the empty
 * list. It prints itself in list or dotted form and offers car and cdr accessors, memq and memv.
 * Its eval performs procedure application: a special form receives the unevaluated argument list,
 * while an ordinary procedure receives a new list of evaluated arguments. npair counts the pairs
 * constructed.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class pair extends datum implements Cloneable {
    /**
     * Each constructor increments this count by one.
     */
    static int npair=0;

    public datum car;
    public datum cdr;

    public static boolean p (datum dt) { return (dt instanceof pair); }

    public pair () { cdr=null; car=null; ++npair; }
    public pair (datum acar, datum acdr) {
	car=acar;
	cdr=acdr;
	++npair;
    }

    /**
     * Walks the cdr chain and writes each car after a space. A tail that is not a pair is written
     * after " . ", so (1 2 3) and (1 . 2) both come out in the form they are read in. A null car
     * is written as ().
     */
    public void write (PrintWriter w) {
	datum pa;
	w.print("(");
	if (car!=null) car.write(w);
	else w.print("()");
	for (pa=cdr;
	     pa!=null && p(pa);
	     pa=((pair)pa).cdr()) {
	    w.print(" ");
	    if (((pair)pa).car()!=null) ((pair)pa).car().write(w);
	    else w.print("()");
	}
	if (pa!=null) {
	    w.print(" . ");
	    pa.write(w);
	}
	w.print(")");
    }

    /**
     * Uses the same layout as write, but each element's print form.
     */
    public void print (PrintWriter w) {
	datum pa;
	w.print("(");
	pa=this;
	if (((pair)pa).car()!=null) ((pair)pa).car().print(w);
	else w.print("()");
	for (pa=((pair)pa).cdr();
	     pa!=null && p(pa);
	     pa=((pair)pa).cdr()) {
	    w.print(" ");
	    if (((pair)pa).car()!=null) ((pair)pa).car().print(w);
	    else w.print("()");
	}
	if (pa!=null) {
	    w.print(" . ");
	    pa.print(w);
	}
	w.print(")");
    }

    public boolean eq (datum dt) { return this==dt; }

    public void set_car (datum acar) { car=acar; }
    public void set_cdr (datum acdr) { cdr=acdr; }
    public datum car () { return car; }
    public datum cadr () { return ((pair)cdr).car; }
    public datum caddr () { return ((pair)((pair)cdr).cdr).car; }
    public datum cadddr () {
	return ((pair)((pair)((pair)cdr).cdr).cdr).car;
    }
    public datum cdr () { return cdr; }
    public datum cddr () { return ((pair)cdr).cdr; }
    /**
     * Counts cells by following cdr until it reaches null; for (a b c) the result is 3. The cast
     * requires a proper list.
     */
    public int length () {
	pair ls=this;
	int i=0;
	for (ls=this; ls!=null; ls=(pair)ls.cdr()) ++i;
	return i;
    }

    /**
     * Compares by reference and returns the sublist that starts at the match, or false if there is
     * none. An improper tail raises "pair required."
     */
    public datum memq (datum d) throws sc_exception {
	for (pair p=this; p!=null; p=(pair)p.cdr) {
	    if (p.car==d) return p;
	    else if (p.cdr==null) break;
	    else if (!pair.p(p.cdr))
		throw new sc_exception("pair required.");
	}
	return bool._false;
    }

    /**
     * Walks the list the same way as memq, but compares with d.eq, so equality is whatever the
     * argument's type defines.
     */
    public datum memv (datum d) throws sc_exception {
	for (pair p=this; p!=null; p=(pair)p.cdr) {
	    if (d.eq(p.car)) return p;
	    else if (p.cdr==null) break;
	    else if (!pair.p(p.cdr))
		throw new sc_exception("pair required.");
	}
	return bool._false;
    }

    /**
     * Evaluates the operator first. A special form gets the raw cdr. Otherwise the arguments are
     * evaluated left to right into a new list: for (f a b), argl becomes (va vb), with t tracking
     * the last cell.
     */
    public datum eval (environ env, thread th) throws sc_exception {
	datum expr;

	expr=env.eval(this.car, th); // procedure
	scm_assert(expr!=null, "procedure must not be '().");
	if (special.p(expr)) {
	    return ((special)expr).eval(this.cdr, env, th);
	} else if (proc.p(expr)) {
	    pair argl;
	    // A call with no arguments passes null, the empty list.
	    if (this.cdr==null)
		return ((proc)expr).apply(null, env, th);
	    else {
		scm_assert(pair.p(this.cdr), "invalid invocation.");
		pair pa=(pair)this.cdr;
		datum anarg=env.eval(pa.car, th);
		// An argument that evaluates to the undefined marker is rejected. pause, for example,
		// returns that marker.
		scm_assert(!undefined.p(anarg),
			   "an argument must not be undefined.");
		argl=new pair(anarg, null);
		pair t=argl;
		for (;;) {
		    // The loop stops when the source list ends. A dotted call such as (f a . b) fails here
		    // as an invalid invocation.
		    if (!pair.p(pa.cdr)) {
			scm_assert(pa.cdr==null,
				   "invalid invocation.");
			return ((proc)expr).apply(argl, env, th);
		    }
		    pa=(pair)pa.cdr;
		    anarg=env.eval(pa.car, th);
		    scm_assert(!undefined.p(anarg),
			       "an argument must not be undefined.");
		    t.cdr=new pair(anarg, null);
		    t=(pair)t.cdr;
		}
	    }
	}

	// This is reached only when the operator is neither a special form nor a procedure.
	throw new sc_exception("unknown procedure");
    }

    public static void install (environ env) throws sc_exception {
	env.install(new cons());
	env.install(new pairp());
	env.install(new car());
	env.install(new cdr());
	env.install(new set_car());
	env.install(new set_cdr());
	env.install(new num_pairs());
	env.install(map.ref);
	env.install(apply.ref);
	env.install(reverse.ref);
    }
}
