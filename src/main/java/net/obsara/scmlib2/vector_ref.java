/*
 * Implements (vector-ref vec k), which returns the element at index k.
 */
package net.obsara.scmlib2;

class vector_ref extends proc {
	
	vector_ref() {
		super("vector-ref");
	}
	
	public datum apply(datum expr, environ env, thread th) throws sc_exception {
		scm_assert(pair.p(expr), "too few arguments.");
		pair pa = (pair)expr;
		datum t = pa.car;
		scm_assert(vector.p(t), "vector required.");
		vector vec = (vector)t;
		t = pa.cdr;
		scm_assert(pair.p(t), "too few arguments.");
		pa = (pair)t;
		t = pa.car;
		scm_assert(integer.p(t), "integer required.");
		int n = ((integer)t).getval();
		// k must lie in 0..length-1: for a three-element vector, 2 is the last valid index and 3
		// fails.
		scm_assert((n >= 0) && (n < vec.length()), "vector out of bounds.");
		// The arity check comes after the bounds check, so an out-of-range index is reported
		// first.
		scm_assert(pa.cdr == null, "too many arguments.");
		return vec.ref(n);
	}
}
