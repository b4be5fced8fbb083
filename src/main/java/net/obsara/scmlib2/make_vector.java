/*
 * Implements make-vector: builds a vector of the given length and fills it with the optional
 * second argument.
 */
package net.obsara.scmlib2;

// (make-vector <integer> [fill])
//
class make_vector extends proc
{
	make_vector() { super("make-vector"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "too few arguments.");
		pair pa = (pair) expr;
		datum t = pa.car;
		scm_assert(t instanceof integer, "integer required.");
		int len = ((integer) t).getval();
		// A length of zero or less is rejected.
		scm_assert(len > 0, "natural number required.");
		vector vec = new vector(len);
		if ((pa.cdr instanceof pair))
		{
			pa = (pair) pa.cdr;
			t = pa.car;
			vec.fill(t);
		}
		// pa has moved to the fill pair if one was given, so this rejects a third argument.
		scm_assert(pa.cdr == null, "too many arguments.");
		return vec;
	}

}
