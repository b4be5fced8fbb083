package net.obsara.scmlib2;

// (string <character> ...)
//
class _string extends proc
{
	_string() { super("string"); }

	/**
	 * A new string of the given characters; no arguments give an empty string.
	 */
	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		StringBuffer sb = new StringBuffer();
		for (pair pa = (pair) expr; pa != null; pa = (pair) pa.cdr)
		{
			scm_assert(pa.car instanceof character, "character required.");
			sb.append(((character) pa.car).getval());
		}
		return new string(sb.toString());
	}

}
