/*
 * Interpreter error carrying a message and an integer code; the message constructors set the code
 * to -1.
 */
package net.obsara.scmlib2;

public class sc_exception extends Exception {

    int code;

    public sc_exception(String message) {
        super(message);
        code = -1;
    }

    public sc_exception(String message, symbol param) {
        super(param.getval() + ": " + message);
        code = -1;
    }

    public sc_exception(int acode) {
        code = acode;
    }

    public int get_code() {
        // 0 signals end of input
        return code;
    }
}
