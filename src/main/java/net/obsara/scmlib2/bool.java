/*
 * Wraps a Java boolean as a Scheme datum printed as #t or #f, with shared _true and _false
 * instances and an install hook that registers and, or and not.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class bool extends datum{
	public static final bool _true = new bool(true);
	public static final bool _false = new bool(false);

	public static boolean p(datum dt){
		return dt instanceof bool;
	}
	public void write(PrintWriter out) { 
		if(val) out.print("#t"); else out.print("#f");
	}
	public void print(PrintWriter out)  { 
		if(val) out.print("#t"); else out.print("#f");
	}
	/**
	 * Compares by value, so a fresh bool(true) equals _true even though it is another object.
	 */
	public boolean eq(datum dt){
		return dt != null 
			&& bool.p(dt) && ((bool)dt).val == this.val;
	}
	public void set_value(boolean a){
		val=a;
	}
	public boolean getval(){
		return this.val;
	}

	public boolean val;

	public bool(boolean a){
		val=a;
	}

	public static void install(environ ev) throws sc_exception{
		ev.install(new and());
		ev.install(new or());
		ev.install(new not());
	}
}
