/*
 * Implements apply: the middle arguments are copied into a fresh list, the final list is joined
 * onto its tail, and the whole list goes to the procedure.
 */
package net.obsara.scmlib2;

//
// (apply <proc> [<arg> ...] <list>)
//
class apply extends proc
{
	static apply ref = new apply();

	apply() { super("apply"); }

	/**
	 * Calls proc with the args followed by the elements of the list.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "too few arguments.");
		pair p = (pair) expr;
		scm_assert(p.car() instanceof proc, "procedure required.");
		proc l = (proc) p.car();
		scm_assert(p.cdr() instanceof pair, "too few arguments.");
		p = (pair) p.cdr();
		pair head = null;
		pair t = null;
		// The loop stops at the last argument, so only the arguments before it are copied; for
		// (apply f 1 2 '(3)) the head becomes (1 2 3).
		for (; p.cdr() != null; p = (pair) p.cdr())
		{
			scm_assert(p.cdr() instanceof pair, "invalid argument list.");
			pair q = new pair(p.car(), null);
			if (t == null) head = q;
			else t.set_cdr(q);
			t = q;
		}
		scm_assert(datum.listp(p.car()), "list required.");
		// With no middle arguments, the final list itself is passed and no copy is made.
		if (t == null) head = (pair) p.car();
		else t.set_cdr(p.car());
		return l.apply(head, env, th);
	}

}
