package net.obsara.scmlib2;

//
// (> <number[i]> ...)
//
class gt extends proc
{
	gt() { super(">"); }

	/**
	 * True only when each number is strictly greater than the one after it. A single number gives
	 * true.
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
			if (val.lep((number) expr))
			{
				return bool._false;
			}
			val = (number) expr;
		}

		return bool._true;
	}

}
