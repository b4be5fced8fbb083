/*
 * Scheme char-numeric?: answers #t when the first argument's character passes Character.isDigit,
 * else #f.
 */
package net.obsara.scmlib2;

class char_numericp extends proc {
    char_numericp() {
        super("char-numeric?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        return (Character.isDigit(c)? bool._true : bool._false);
    }
}
