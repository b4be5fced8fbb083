/*
 * Implements (vector-set! vec k value), which stores value at index k in place and returns
 * undefined.
 */
package net.obsara.scmlib2;

class vector_set extends proc {
	
	vector_set() {
		super("vector-set!");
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
		int i = ((integer)t).getval();
		// The index is range-checked before the value argument is looked at, using the same
		// 0..length-1 rule as vector-ref.
		scm_assert((i >= 0) && (i < vec.length()), "vector out of bounds.");
		scm_assert(pair.p(pa.cdr), "too few arguments.");
		pa = (pair)pa.cdr;
		datum val = pa.car;
		// All three arguments are validated before the store, so a failing call leaves the vector
		// unchanged.
		scm_assert(pa.cdr == null, "too many arguments.");
		vec.set(i, val);
		return undefined.ref;
	}
}
