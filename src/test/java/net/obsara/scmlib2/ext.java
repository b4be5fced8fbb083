/*
 * Defines a proc built with the label ext-hello whose apply ignores the expression, environment
 * and thread and returns a new fixed string on each call; the static install adds one instance to
 * the given environment.
 */
package net.obsara.scmlib2;

/**
 * A small extension class for (install "net.obsara.scmlib2.ext").
 */
public class ext extends proc {
    ext() {
        super("ext-hello");
    }

    public datum apply(datum expr, environ env, thread th) {
        return new string("hello from ext");
    }

    public static void install(environ env) throws sc_exception {
        env.install(new ext());
    }
}
