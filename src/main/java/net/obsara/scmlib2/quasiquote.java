/*
 * Implements the quasiquote special form. eval checks that there is exactly one template, and
 * eval0 copies that template, building each list with a queue_t that appends at its tail. Unquoted
 * and spliced elements are evaluated in the environment, nested lists are processed recursively,
 * and a tail written as . ,x becomes the list's dotted end.
 */
package net.obsara.scmlib2;

public final class
quasiquote extends special {
    public static quasiquote ref=new quasiquote();

    /**
     * Builds a list front to back. h is the first cell and t the last, so each enqueue takes
     * constant time.
     */
    protected class queue_t {
	pair h, t;
	void queue_t () { t=h=null; }
	pair enqueue (datum d) {
	    if (t==null) h=t=new pair(d, null);
	    else {
		t.set_cdr(new pair(d, null));
		t=(pair)t.cdr();
	    }
	    return h;
	}

	/**
	 * This sets t's cdr, so at least one element must be enqueued first. eval0 returns early
	 * instead when h is null.
	 */
	pair stop (datum d) { // make a dot list
	    t.set_cdr(d); return h;
	}
    }

    quasiquote () { super("quasiquote"); }

    public datum eval (datum expr, environ env, thread th)
	throws sc_exception
	{
	    scm_assert(expr!=null, "too few arguments.");
	    scm_assert(pair.p(expr), "invalid argument.");
	    scm_assert(((pair)expr).cdr()==null, "too many arguments.");
	    pair p=(pair)expr;
	    return eval0(p.car(), env, th);
	}

    protected datum
    eval0 (datum expr, environ env, thread th)
	throws sc_exception
	{
	    if (!pair.p(expr)) return expr; // 'x -> x etc.
	    datum o;
	    pair p;
	    queue_t queue=new queue_t();
	    // Walks the template's spine. Afterwards o is null for a proper list, or the non-pair tail
	    // of a dotted one.
	    for (o=expr; pair.p(o); o=((pair)o).cdr()) {
		p=(pair)o;
		datum d=p.car();
		if (!pair.p(d)) {
		    // A bare unquote symbol in the spine comes from a template like `(a . ,x), which reads
		    // as (a unquote x). The rest, (x), is evaluated and becomes the tail.
		    if (symbol.p(d) &&
			d==unquote.ref.getkey()) {
			datum u=unquote.ref.eval(p.cdr(), env, th);
			if (queue.h==null) return u; // the whole template is ,xxx
			queue.stop(u);
			break; // found ". ,xxx" form
		    } else if (symbol.p(d) &&
			       d==unquote_splicing.ref.getkey()) {
			datum u=unquote_splicing.ref.eval(p.cdr(), env, th);
			if (queue.h==null) return u; // the whole template is ,@xxx
			queue.stop(u);
			break; // found ". ,@xxx" form
		    }
		    queue.enqueue(d);
		} else if (!symbol.p(((pair)d).car())) {
		    queue.enqueue(eval0(d, env, th));
		} else {
		    symbol sym=(symbol)((pair)d).car();
		    if (sym==unquote_splicing.ref.getkey()) {
			// Here d is (unquote-splicing e). Evaluating d applies that form to its operand, and
			// the resulting list's elements are appended one by one; for `(1 ,@(list 2 3)) the
			// queue becomes (1 2 3).
			datum u=d.eval(env, th); // scm_assert list
			scm_assert(datum.listp(u), "list required.");
			for (pair q=(pair)u; q!=null; q=(pair)q.cdr())
			    queue.enqueue(q.car());
			continue;
		    } else if (sym==unquote.ref.getkey()) {
			// Evaluating (unquote e) yields e's value, which becomes a single element.
			queue.enqueue(env.eval(d, th));
			continue;
		    } else if (sym==ref.getkey()) {
			queue.enqueue(eval0(((pair)d).cdr(), env, th));
			continue;
		    } else queue.enqueue(eval0(d, env, th));
		}
	    }
	    // Keeps a dotted tail that is not an unquote, such as the 2 in `(1 . 2).
	    if (o!=null && !pair.p(o)) queue.stop(o);
	    return queue.h;
	}
}
