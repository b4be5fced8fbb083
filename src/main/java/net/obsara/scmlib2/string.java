/*
 * Mutable string datum that wraps a Java String and has two output forms: write quotes the text
 * and escapes double quotes and backslashes, while print emits the raw text. Equality is by
 * identity, and install registers the string procedures.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class string extends datum {

    public String val;

    public static boolean p(datum dt) {
	return dt instanceof string;
    }

    /**
     * Constructs a new string.
     * @param value string value.
     */
    public string(String value) {
	val = value;
    }

    /**
     * Stores the decimal text of the int, so 42 becomes "42".
     */
    public string(int value) {
	val = Integer.toString(value);
    }

    /**
     * For the text a"b, write emits the quotes plus a\"b; other characters, newlines included,
     * pass through unchanged.
     */
    public void write(PrintWriter w) {
        int c;

	w.print("\"");

	StringBuffer sb = new StringBuffer(val);
	for (int i = 0; i < sb.length(); i++) {
            switch (c = sb.charAt(i)) {
            case '"':
                w.print("\\\"");
                break;
            case '\\':
                w.print("\\\\");
                break;
            default:
                w.print((char)c);
            }
	}
	w.print("\"");
    }

    public void print(PrintWriter w) {
	w.print(val);
    }

    /**
     * Identity comparison: two separate strings with equal text are not eq.
     */
    public boolean eq(datum dt) {
	return this == dt;
    }

    /**
     * Mutates in place; string-set! relies on this, so every holder of this datum sees the new
     * text.
     */
    public void set_value(String val) {
	this.val = val;
    }

    public String getval() {
	return val;
    }

    static void install(environ env) throws sc_exception {
        env.install(new string_p());
	env.install(new string_append());
	env.install(new substring());
	env.install(new string_length());
	env.install(new string_ref());
	env.install(new string_set());

	env.install(new _string());
	env.install(new make_string());

	env.install(new string_eqp());
	env.install(new string_ltp());
	env.install(new string_lep());
	env.install(new string_gtp());
	env.install(new string_gep());

	env.install(new string2pair());
	env.install(new string2number());
	env.install(new number2string());
	env.install(new string2symbol());
    }

}
