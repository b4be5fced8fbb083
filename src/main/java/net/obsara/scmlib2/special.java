/*
 * Base class for special forms, which receive their argument list unevaluated through eval and
 * decide for themselves what to evaluate. Each instance carries a display name and a symbol key
 * made from that name, and its assertion helpers put the name in front of each failure message.
 * install registers the core forms in an environment.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public abstract class special extends datum {

    public static boolean p(datum dt) {
        return dt instanceof special;
    }

    public symbol key;
    String name;

    private special() {
        name = "*noname*";
    }

    public special(String name) {
        this.name = name;
        // symbol.factory interns the name, so all forms with the same name share one key symbol,
        // and keys can be compared by identity.
        key = symbol.factory(name);
    }

    public abstract datum eval(datum expr, environ env, thread th)
        throws sc_exception;

    public void write(PrintWriter w) {
        w.print("<special form>");
    }

    public void print(PrintWriter w) {
        w.print("<special form>");
    }

    public boolean eq(datum dt) {
        return dt == this;
    }

    public String getname() {
        return name;
    }

    public symbol getkey() {
        return key;
    }

    public void scm_assert(boolean b) throws sc_exception {
        super.scm_assert(b, name + ": " + "unknown reason.");
    }

    /**
     * The form name is prepended, so a form named "if" failing with "too few arguments." reports
     * "if: too few arguments.".
     */
    public void scm_assert(boolean b, String msg) throws sc_exception {
        msg = name + ": " + msg;
        super.scm_assert(b, msg);
    }

    /**
     * The quote-family forms are installed as shared ref singletons, while the other forms get a
     * new instance on each call; _lambda installs its own group.
     */
    public static void install(environ env) throws sc_exception {
        env.install(quote.ref);
        env.install(quasiquote.ref);
        env.install(unquote.ref);
        env.install(unquote_splicing.ref);
        env.install(new define());
        env.install(new definedP());
        env.install(new setq());
        env.install(new _if());
        env.install(new begin());
        env.install(new cond());
        env.install(new _case());
        _lambda.install(env);
    }
}
