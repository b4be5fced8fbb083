package net.obsara.scmlib2;

//
// (<= <number[i]> ...)
//
class le extends proc
{
	le() { super("<="); }

	/**
	 * True only when each number is less than or equal to the one after it. A single number gives true.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr != null, "too few arguments.");
		pair pa = (pair) expr;
		expr = pa.car;
		scm_assert(expr instanceof number, "number required.");
		number val = (number) expr;

		for (pa = (pair) pa.cdr; pa != null; pa = (pair) pa.cdr)
		{
			expr = pa.car;
			scm_assert(expr instanceof number, "number required.");
			if (val.gtp((number) expr))
			{
				return bool._false;
			}
			val = (number) expr;
		}

		return bool._true;
	}

}
