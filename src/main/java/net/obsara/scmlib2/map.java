/*
 * Implements map: checks that every list is as long as the first, then for each index calls the
 * procedure on the elements at that index and collects the results in order.
 */
package net.obsara.scmlib2;

//
// (map <proc> <list>+)
//
class map extends proc
{
	static map ref = new map();

	map() { super("map"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "too few arguments.");
		pair p = (pair) expr;
		scm_assert(p.car() instanceof proc, "procedure required.");
		proc l = (proc) p.car();
		p = (pair) p.cdr();
		scm_assert(p instanceof pair, "too few arguments.");
		scm_assert(datum.listp(p.car()), "list required.");
		int n = p.car() == null ? 0 : ((pair) p.car()).length();
		pair t;
		// q is a fresh list holding the list arguments; its cars are advanced later, so the
		// caller's lists are not changed.
		pair q = t = new pair(p.car(), null);
		for (p = (pair) p.cdr(); p instanceof pair; p = (pair) p.cdr())
		{
			scm_assert(datum.listp(p.car()), "list required.");
			scm_assert((p.car() == null ? 0 : ((pair) p.car()).length()) == n, "invalid length.");
			t.set_cdr(new pair(p.car(), null));
			t = (pair) t.cdr();
		}
		// n times eval(apply proc elements...)
		pair v = null;
		pair u = null;
		// (map + '(1 2) '(3 4)) runs two rounds, building (+ 1 3) then (+ 2 4) and returning their
		// results as a list; empty lists give null.
		for (int i = 0; i < n; ++i)
		{
			//
			t = null;
			pair h = null;
			for (p = q; p instanceof pair; p = (pair) p.cdr())
			{
				if (h == null)
				{
					h = t = new pair(((pair) p.car()).car(), null);
				}
				else
				{
					t.set_cdr(new pair(((pair) p.car()).car(), null));
					t = (pair) t.cdr();
				}
				// shift
				p.set_car(((pair) p.car()).cdr());
			}
			//
			if (u == null)
			{
				// The call is a pair with the procedure object itself at its head, evaluated in
				// env.
				u = v = new pair(env.eval(new pair(l, h), th), null);
			}
			else
			{
				v.set_cdr(new pair(env.eval(new pair(l, h), th), null));
				v = (pair) v.cdr();
			}
		}
		//
		return u;
	}

}
