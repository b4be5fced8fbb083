/*
 * Scheme value wrapping a new environ created around a given outer environ. It compares equal only
 * to itself, and getval returns the wrapped environ.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public class envspec extends datum {
    environ env;

    public static boolean p(datum d) {
        return (d instanceof envspec);
    }

    public void write(PrintWriter w) {
        w.print("*envspec*");
    }

    public void print(PrintWriter w) {
        w.print("*envspec*");
    }

    public boolean eq(datum d) {
        return (d == this);
    }

    public environ getval() {
        return env;
    }

    private envspec() {}
    public envspec(environ outer) {
        env = new environ(outer);
    }
}
