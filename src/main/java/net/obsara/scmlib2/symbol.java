package net.obsara.scmlib2;

import java.io.PrintWriter;
import java.util.HashMap;

public final class symbol extends datum {

    /** 
     * Returns true if dt is a symbol.
     * @param dt a datum.
     * @return true if the argument is a symbol.
     */
    public static boolean p(datum dt) {
	return dt instanceof symbol;
    }

    /** String value of symbols. */
    String val;

    /**
     * Intern table from name to its unique symbol. Every symbol comes from factory, which is what
     * makes identity-based eq correct.
     */
    static HashMap symbolMap = new HashMap(8192);

    /**
     * Constructs a new symbol. Don't use this from outside.
     * Use the factory method symbol.factory() instead.
     * @param val string value of the new symbol.
     */
    private symbol(String val) {
	this.val = val;
    }

    /**
     * Return a symbol instance represented by the argument.
     * This method assures the uniqueness of the symbol generated.
     * @param val cannonical string value for the symbol.
     * @return unique symbol.
     */
    public static synchronized symbol factory(String val) {
	// A null name gives a null symbol.
	if (val == null)
	    return null;

	// Reuses any existing entry, so the same name always yields the same object.
	symbol sym = (symbol) symbolMap.get(val); 
	if (sym != null)
	    return sym;

	symbolMap.put(val, new symbol(val));
	return (symbol) symbolMap.get(val);
    }

    public void write(PrintWriter w) {
	w.print(val);
    }

    public void print(PrintWriter w) {
	w.print(val);
    }

    public boolean eq(datum dt) {
	return dt == this;
    }

    /**
     * Only val changes; symbolMap stays keyed by the name the symbol was created with.
     */
    public void set_value(String value) {
	val = value;
    }

    public String getval() {
	return val;
    }

    public datum eval(environ env, thread th) throws sc_exception {
        datum v = env.lookup(this);
	// An undefined binding is reported as an unbound variable, naming the symbol.
	if (undefined.p(v))
	    throw new sc_exception("unbound variable: " + val);
	return v;
    }
}
