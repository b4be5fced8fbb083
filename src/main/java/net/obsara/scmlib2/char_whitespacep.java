/*
 * Scheme char-whitespace?: answers #t when the first argument's character passes
 * Character.isWhitespace, else #f.
 */
package net.obsara.scmlib2;

class char_whitespacep extends proc {
    char_whitespacep() {
        super("char-whitespace?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        return (Character.isWhitespace(c)? bool._true : bool._false);
    }
}
