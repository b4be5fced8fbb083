/*
 * Scheme character value wrapping one Java char, where write produces the #\ read syntax and print
 * outputs the bare char. install registers the character predicates, comparisons, case conversions
 * and integer conversions into an environment.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class character extends datum {

    char val;

    static public boolean p(datum dt) {
        return (dt instanceof character);
    }

    public character(char aval) {
        val = aval;
    }

    /**
     * Space and newline are written by name, as #\space and #\newline; every other char follows #\
     * directly, so 'a' writes #\a.
     */
    public void write(PrintWriter w) {
        if (val == ' ') {
            w.print("#\\"+"space");
        } else if (val == '\n') {
            w.print("#\\"+"newline");
        } else {
            w.print("#\\"+ val);
        }
    }

    public void print(PrintWriter w) {
        w.print(val);
    }

    /**
     * Equality is by char value, so two distinct character objects holding 'x' are eq; null or a
     * non-character gives false.
     */
    public boolean eq(datum dt) {
        if (dt != null && p(dt)){
            return (this.val == ((character)dt).val);
        } else {
            return false;
        }
    }

    void set_value(char aval) {
        val = aval;
    }

    char getval() {
        return val;
    }

    public static void install(environ env) throws sc_exception {
        env.install(new charp());
        env.install(new char_eqp());
        env.install(new char_ltp());
        env.install(new char_lep());
        env.install(new char_gtp());
        env.install(new char_gep());

        env.install(new char_alphabeticp());
        env.install(new char_numericp());
        env.install(new char_lower_casep());
        env.install(new char_upper_casep());
        env.install(new char_whitespacep());

        env.install(new char_upcase());
        env.install(new char_downcase());

        env.install(new char2integer());
        env.install(new integer2char());
    }
}
