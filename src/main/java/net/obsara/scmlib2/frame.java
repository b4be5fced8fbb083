package net.obsara.scmlib2;

import java.util.HashMap;

/**
 * The bindings of one environment frame. Interpreter threads share frames, so each access holds
 * the frame's lock.
 */
public class frame {
    private HashMap<symbol, datum> map = new HashMap<symbol, datum>();

    /**
     * A binding to '() holds null, so an unbound symbol is told apart by undefined.ref.
     */
    public synchronized datum lookup(symbol sym) {
        if (!map.containsKey(sym)) {
            return undefined.ref;
        }
        return map.get(sym);
    }

    public synchronized datum exists(symbol sym) {
        return map.get(sym);
    }

    public synchronized void install(symbol sym, datum val) {
        map.put(sym, val);
    }

    public synchronized void subst(symbol sym, datum val) {
        map.put(sym, val);
    }
}
