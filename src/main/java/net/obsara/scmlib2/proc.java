/*
 * Base class for built-in procedures. Each subclass passes its Scheme name, which is also turned
 * into a symbol key, and implements apply over an already evaluated argument list. The scm_assert
 * overloads prefix messages with the name, so a failed check in number->string reads
 * "number->string: too many arguments."
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public abstract class
proc extends datum {
    public static boolean p (datum dt) { return (dt instanceof proc); }

    private proc () { name="*anonymous*"; }
    public proc (String name) { this.name=name; key=symbol.factory(name); }

    public symbol key;

    public abstract datum apply (datum expr, environ env, thread th)
	throws sc_exception;
    public void write (PrintWriter w) { w.print("<procedure>"); }
    public void print (PrintWriter w) { w.print("<procedure>"); }

    public boolean eq (datum dt) { return dt==this; }

    String name;
    public String getname () { return name; }

    public void scm_assert (boolean b) throws sc_exception
	{ super.scm_assert(b, new StringBuilder().append(name).append(": ").
			   append("unknown reason.").toString()); }
    public void scm_assert (boolean b, String msg) throws sc_exception
	{ msg=name + ": " + msg; super.scm_assert(b, msg); }
}
