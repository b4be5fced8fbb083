package net.obsara.scmlib2;

class gc extends proc {
    gc() {
        super("gc");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        // Takes no arguments; runs the garbage collector.
        scm_assert(expr == null, "too many arguments.");
        System.gc();
        return undefined.ref;
    }
}
