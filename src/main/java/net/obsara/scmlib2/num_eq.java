/*
 * Implements =: needs at least one number and returns #t when every later argument is numerically
 * equal to the first, as tested by eqp.
 */
package net.obsara.scmlib2;

//
// (= [<number[i]> ...])
//
class num_eq extends proc
{
	num_eq() { super("="); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr != null);
		pair pa = (pair) expr;
		expr = pa.car;
		scm_assert(expr instanceof number, "number required.");
		number val = (number) expr;
		for (pa = (pair) pa.cdr; pa != null; pa = (pair) pa.cdr)
		{
			scm_assert(pa instanceof pair, "invalid argument list.");
			expr = pa.car;
			scm_assert(expr instanceof number, "number required.");
			// Each argument is compared with the first, since val never advances.
			if (!val.eqp((number) expr))
			{
				return bool._false;
			}
		}
		return bool._true;
	}

}
