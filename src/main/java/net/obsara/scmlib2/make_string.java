/*
 * Implements make-string: returns a string of n copies of a character, a space when none is given,
 * so (make-string 3 #\a) gives "aaa".
 */
package net.obsara.scmlib2;

// (make-string <integer> [<character>])
//
class make_string extends proc
{
	make_string() { super("make-string"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		scm_assert(expr instanceof pair, "too few arguments.");
		pair pa = (pair) expr;
		datum t = pa.car;
		scm_assert(t instanceof integer, "integer required.");
		int n = ((integer) t).getval();
		t = pa.cdr;
		char ch = ' ';
		// The optional fill character is taken here; whatever follows it must be the end of the
		// list.
		if (t instanceof pair)
		{
			pa = (pair) t;
			t = pa.car;
			scm_assert(t instanceof character, "character required.");
			ch = ((character) t).getval();
			t = pa.cdr;
		}
		scm_assert(t == null, "too many arguments.");
		//
		StringBuffer sb = new StringBuffer(n);
		for (int i = 0; i < n; ++i)
			sb.append(ch);
		return new string(sb.toString());
	}

}
