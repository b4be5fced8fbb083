/*
 * Implements null?: takes one argument and gives #t only for the empty list, which is null.
 */
package net.obsara.scmlib2;

// (null? <object>)
//
class nullp extends proc
{
	nullp() { super("null?"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair);
		pair pa = (pair) expr;
		datum t = pa.car;
		scm_assert(pa.cdr == null, "too many arguments.");
		return t == null ? bool._true : bool._false;
	}

}
