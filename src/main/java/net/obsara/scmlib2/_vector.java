package net.obsara.scmlib2;

// (vector <object> ...)
//
class _vector extends proc
{
	_vector() { super("vector"); }

	/**
	 * A new vector of the given objects. Like the #( ) literal, it needs at least one.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "too few arguments.");
		pair pa = (pair) expr;
		vector vec = new vector(pa.length());
		for (int i = 0; pa != null; pa = (pair) pa.cdr)
			vec.set(i++, pa.car);
		return vec;
	}

}
