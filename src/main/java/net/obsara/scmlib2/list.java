/*
 * Implements list: apply copies the already evaluated argument list into fresh pairs and returns
 * the new list.
 */
package net.obsara.scmlib2;

//
//
class list extends proc
{
	list() { super("list"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		// No arguments gives the empty list, null.
		if (expr == null) return null;
		//
		scm_assert(expr instanceof pair, "too few arguments.");
		pair pa = (pair) expr;
		// head keeps the first new pair while tail grows, so (list 1 2) returns a new (1 2).
		pair head = new pair(pa.car, null);
		pa = (pair) pa.cdr;
		pair tail = head;
		while (pa != null)
		{
			scm_assert(pa instanceof pair, "invalid argument list.");
			tail.cdr = new pair(pa.car, null);
			pa = (pair) pa.cdr;
			tail = (pair) tail.cdr;
		}
		return head;
	}

	static void install(environ env) throws sc_exception
	{
		env.install(new list());
	}

}
