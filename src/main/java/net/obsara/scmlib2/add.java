package net.obsara.scmlib2;

//
// (+ [<number[i]> ...])
//
class add extends proc
{
	add() { super("+"); }

	/**
	 * The sum starts at integer 0, so no arguments gives 0.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		number a = new integer(0);
		for (pair pa = (pair) expr; pa != null; pa = (pair) pa.cdr)
		{
			expr = pa.car;
			scm_assert(expr instanceof number, "number required.");
			a = a.add((number) expr);
		}
		return a;
	}

}
