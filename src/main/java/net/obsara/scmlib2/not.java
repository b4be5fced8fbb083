/*
 * Implements not with one argument: only a false boolean yields #t; every other value, the empty
 * list included, yields #f.
 */
package net.obsara.scmlib2;

// (not <object>)
//
class not extends proc
{
	not() { super("not"); }

	public datum apply(datum argl, environ env, thread th) throws sc_exception
	{
		scm_assert(argl instanceof pair, "too few arguments.");
		pair p = (pair) argl;
		scm_assert(p.cdr == null, "too many arguments.");
		if (p.car instanceof bool)
			return ((bool) p.car).val ? bool._false : bool._true;
		return bool._false;
	}

}
