/*
 * Implements vector->list, which copies a vector's elements in order into a fresh list.
 */
package net.obsara.scmlib2;

class vector2list extends proc {
	
	vector2list() {
		super("vector->list");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		datum t = pa.car;
		scm_assert(vector.p(t), "vector required.");
		vector vec = (vector)t;
		scm_assert(pa.cdr == null, "too many arguments.");
		// anchor holds the head to return while pa walks the tail, appending one pair per element;
		// for example, #(a b c) gives (a b c).
		pair anchor = new pair(vec.ref(0), null);
		pa = anchor;
		for (int i = 1, len = vec.length(); i < len; ++i) {
			pa.set_cdr(new pair(vec.ref(i), null));
			pa = (pair)pa.cdr;
		}
		return anchor;
	}
}
