/*
 * Keeps one shared current-directory string and lets Scheme code change it with chdir. force
 * computes the new value and then calls every registered chdirListener with it, in registration
 * order. The directory starts as the JVM's working directory.
 */
package net.obsara.scmlib2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class chdir extends proc {
    static String cwd = new File("").getAbsolutePath();
    static ArrayList listeners = new ArrayList();
    public static void addListener(chdirListener l) {
        listeners.add(l);
    }
    chdir() {
        super("chdir");
    }
    /**
     * A path starting with a slash or backslash, or a letter followed by ':' as in C:..., replaces
     * cwd. Any other path is appended after a separator, so 'lib' under /home/u gives /home/u/lib.
     * Exactly "." returns early, leaving cwd unchanged and calling no listener.
     */
    public static datum force(String dir, environ env)
    throws sc_exception {
        if (dir.equals(".")) {
            return undefined.ref;
        } else
            if (dir.startsWith("/") || dir.startsWith("\\")
                    || dir.length() > 1 && dir.charAt(1) == ':'
                    && (Character.isLowerCase(dir.charAt(0))
                    || Character.isUpperCase(dir.charAt(0)))) {
                cwd = dir;
            } else {
                cwd = cwd + File.separatorChar + dir;
            }
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            chdirListener l = (chdirListener)it.next();
            l.chdir(cwd);
        }
        return undefined.ref;
    }
    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        scm_assert(pa.cdr == null);
        expr = pa.car;

        // expr must be a string
        scm_assert(string.p(expr));
        return force(((string)expr).getval(), env);
    }
}
