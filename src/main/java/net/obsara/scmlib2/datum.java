/*
 * Abstract base of every Scheme value: each subclass supplies write, print and eq, while eval by
 * default returns the value itself. It also holds the assertion helpers that procedures use to
 * throw sc_exception. install registers occupy and relinquish.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

/** 
 * Scheme data have 'identity' 'contents' 'type'
 */
public abstract class datum {
    // builtin
    // write(PrintWriter)
    // print(PrintWriter)
    // eq(datum)

    // the instance is created and shared by multiple executors.
    boolean occupied = false;

    public abstract void write(PrintWriter w);
    public abstract void print(PrintWriter w);
    public abstract boolean eq(datum dt);

    /**
     * Proper-list test: null, the empty list, is a list and a non-pair is not. A pair chain counts
     * only if following its cdrs ends at null, so (1 2 . 3) fails.
     */
    public static boolean listp(datum dt) {
        if (dt == null) return true;
        if (!pair.p(dt)) return false;
        while (dt != null && pair.p(dt)) {
            dt = ((pair)dt).cdr;
        }
        return dt == null;
    }

    public datum eval(environ env, thread th)
        throws sc_exception {
        return this;
    }

    public void scm_assert(boolean cont)
    throws sc_exception {
        if (!cont) throw new sc_exception("scm_assertion failed.");
    }

    public void scm_assert(boolean cont, String msg)
    throws sc_exception {
        if (!cont) throw new sc_exception(msg);
    }

    static void install(environ env)
    throws sc_exception {
        env.install(new occupy());
        env.install(new relinquish());
    }
}
