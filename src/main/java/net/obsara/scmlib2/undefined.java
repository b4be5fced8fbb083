/*
 * The single undefined value that procedures with no useful result return. It prints as
 * *undefined* in both forms.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class undefined extends datum {
	
	/**
	 * The private constructor makes this the only instance.
	 */
	public static final undefined ref = new undefined();
	
	public static boolean p(datum dt) {
		return dt instanceof undefined;
	}
	
	private undefined() {}
	
	public void write(PrintWriter w) {
		w.print("*undefined*");
	}
	
	public void print(PrintWriter w) {
		w.print("*undefined*");
	}
	
	public boolean eq(datum dt) {
		// Any undefined compares equal, which here can only be ref itself.
		return p(dt);
	}
	
	public static void install(environ env) throws sc_exception {
		env.install(new undefinedp());
	}
}
