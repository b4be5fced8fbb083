/*
 * Chain of frames forming a lexical scope: each environ holds one frame and a link to the
 * enclosing environ. Lookup and assignment walk outward, while definition touches only the
 * innermost frame. eval evaluates an expression within this scope.
 */
package net.obsara.scmlib2;

public class environ {
    environ outer;
    frame fr;

    public environ(environ outer) {
        this.fr = new frame();
        this.outer = outer;
    }

    public environ(frame fr, environ outer) {
        this.fr = fr;
        this.outer = outer;
    }

    /**
     * Evaluates again while the result is a tail value, so a tail result is resolved in this loop
     * instead of being returned; the first non-tail result is returned.
     */
    public datum eval(datum expr, thread th) 
        throws sc_exception {
        while (expr != null) {
            expr = expr.eval(this, th);
            if (!tail.p(expr)) {
                return expr;
            }
        }
        return null;
    }

    /**
     * Returns the first binding that is not undefined, searching from this frame outward; if no
     * frame binds sym, returns the outermost frame's undefined result.
     */
    public datum lookup(symbol sym) {
        datum v = fr.lookup(sym);
        if (!undefined.p(v)) {
            return v;
        } else if (outer == null) {
            return v;
        } else {
            return outer.lookup(sym);
        }
    }

    public datum exists(symbol sym) {
        datum v = fr.exists(sym);
        if (v != null) {
            return v;
        } else {
            return (outer == null? null : outer.exists(sym));
        }
    }

    /**
     * Assigns in the nearest frame that binds sym; if no frame binds it, nothing changes.
     */
    public void setvar(symbol sym, datum val)
        throws sc_exception {
        datum v = fr.lookup(sym);
        if (!undefined.p(v)) {
            fr.subst(sym, val);
        } else if (outer != null) {
            outer.setvar(sym, val);
        }
    }

    /**
     * Replaces a binding already in this frame or adds a new one. Outer frames are never
     * consulted, so an inner define shadows an outer one.
     */
    public void defvar(symbol sym, datum val)
        throws sc_exception {
        if (fr.lookup(sym) != undefined.ref) {
            fr.subst(sym, val);
        } else {
            fr.install(sym, val);
        }
    }

    public void install(proc p)
        throws sc_exception {
        defvar(p.key, p);
    }

    public void install(special p)
        throws sc_exception {
        defvar(p.key, p);
    }
}
