package net.obsara.scmlib2;

class free_memory extends proc {
    free_memory() {
        super("free-memory");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        // Takes no arguments; the JVM's free memory in bytes, held to the integer range.
        scm_assert(expr == null, "too many arguments.");
        return new integer((int)Math.min(Runtime.getRuntime().freeMemory(), Integer.MAX_VALUE));
    }
}
