/*
 * Implements negative?: returns #t when the first argument, which must be an integer, is below
 * zero.
 */
package net.obsara.scmlib2;

//
// (negative? <integer>)
//
class negativep extends proc
{
	negativep() { super("negative?"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(pair.p(expr), "too few arguments.");
		datum dt = ((pair) expr).car;
		scm_assert(integer.p(dt), "integer required.");
		return ((integer) dt).getval() < 0 ? bool._true : bool._false;
	}

}
