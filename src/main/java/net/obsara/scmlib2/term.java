/*
 * Datum whose evaluation always throws "unexpected right paren." and which is never eq to
 * anything, itself included.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

class term extends datum {

    public static boolean p(datum dt) {
	return dt instanceof term;
    }
    public void write(PrintWriter w) {
	w.println("something is wrong");
	System.exit(2);
    }

    public void print(PrintWriter w) {
	w.println("something is wrong");
	System.exit(2);
    }

    public boolean eq(datum dt) {
	return false;
    }

    public datum eval(environ env, thread th) throws sc_exception {
	throw new sc_exception("unexpected right paren.");
    }
}
