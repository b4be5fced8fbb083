/*
 * Implements *: multiplies all arguments left to right starting from integer 1, so (*) returns 1.
 */
package net.obsara.scmlib2;

//
// (* [<number[i]> ...])
//
class mul extends proc
{
	mul() { super("*"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		number a = new integer(1);
		for (pair pa = (pair) expr; pa != null; pa = (pair) pa.cdr)
		{
			expr = pa.car;
			scm_assert(expr instanceof number, "number required.");
			a = a.mul((number) expr);
		}
		return a;
	}

}
