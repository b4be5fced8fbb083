package net.obsara.scmlib2;

class install extends proc {
    environ top;

    install(environ top) {
        super("install");
        this.top = top;
    }

    /**
     * (install class-name): calls that class's public static install(environ) with the top-level
     * environment, as toplevel does for each built-in group.
     */
    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        scm_assert(pair.p(expr), "too few arguments.");
        pair pa = (pair)expr;
        scm_assert(string.p(pa.car), "string required.");
        scm_assert(pa.cdr == null, "too many arguments.");
        try {
            Class.forName(((string)pa.car).getval())
                .getMethod("install", environ.class).invoke(null, top);
        } catch (java.lang.reflect.InvocationTargetException e) {
            scm_assert(false, e.getCause().getMessage());
        } catch (Exception e) {
            scm_assert(false, e.toString());
        }
        return undefined.ref;
    }
}
