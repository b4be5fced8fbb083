/*
 * Fixed-length Scheme vector backed by a datum array. Elements are set and read by index, with no
 * range checking beyond Java's own, and install() registers the vector procedures.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class vector extends datum {
	
	datum[] val;
	
	public static boolean p(datum dt) {
		return dt instanceof vector;
	}
	
	public vector(int n) {
		// Every slot starts as Java null, which the printers show as '().
		val = new datum[n];
	}
	
	public void write(PrintWriter w) {
		w.print("#(");
		// The first element is printed before the loop so that separators fall only between
		// elements; for example, a two-slot vector holding 1 and nothing prints #(1 '()).
		if (val[0] == null)
			w.print("'()");
		else
			val[0].write(w);
		for (int i = 1; i < val.length; ++i) {
			w.print(" ");
			if (val[i] == null)
				w.print("'()");
			else
				val[i].write(w);
		}
		w.print(")");
	}
	
	public void print(PrintWriter w) {
		// Same layout as write, but each element is shown in its print form.
		w.print("#(");
		if (val[0] == null)
			w.print("'()");
		else
			val[0].print(w);
		for (int i = 1; i < val.length; ++i) {
			w.print(" ");
			if (val[i] == null)
				w.print("'()");
			else
				val[i].print(w);
		}
		w.print(")");
	}
	
	public boolean eq(datum dt) {
		// Identity comparison: two distinct vectors with equal contents are not eq.
		return this == dt;
	}
	
	public void set(int i, datum aval) {
		val[i] = aval;
	}
	
	public datum ref(int i) {
		return val[i];
	}
	
	public int length() {
		return val.length;
	}
	
	public void fill(datum d) {
		for (int i = 0; i < val.length; ++i)
			val[i] = d;
	}
	
	public static void install(environ env) throws sc_exception {
		env.install(new make_vector());
		env.install(new vector_ref());
		env.install(new vector_set());
		env.install(new vector2list());
		env.install(new _vector());
	}
}
