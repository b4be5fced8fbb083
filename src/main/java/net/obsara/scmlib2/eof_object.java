/*
 * Singleton end-of-file value: ref is the only instance because the constructor is private, and eq
 * treats any eof_object as equal.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

// eof-object
public final class eof_object extends datum {
    // not null
    public final static eof_object ref = new eof_object();

    public static boolean p(datum dt) {
        return (dt instanceof eof_object);
    }

    private eof_object() {
    }

    public void write(PrintWriter w) {
        w.print("*eof-object*");
    }

    public void print(PrintWriter w) {
        w.print("*eof-object*");
    }

    public boolean eq(datum dt) {
        return (p(dt));
    }
}
