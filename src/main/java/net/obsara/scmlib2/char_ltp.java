/*
 * Scheme char<?: answers #t only when each character argument is strictly greater than the one
 * before it.
 */
package net.obsara.scmlib2;

class char_ltp extends proc {
    char_ltp() {
        super("char<?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        expr = ((pair)expr).cdr;

        // Walks the remaining arguments: for #\a #\b #\b the last #\b is not above the previous
        // #\b, so the result is #f. A single argument skips the loop and yields #t.
        while (expr != null) {
            dt = ((pair)expr).car;
            if (((character)dt).getval() <= c) {
                return bool._false;
            }
            c = ((character)dt).getval();
            expr = ((pair)expr).cdr;
        }

        return bool._true;
    }
}
