/*
 * Scheme char-upcase: returns a new character holding Character.toUpperCase of the first
 * argument's char.
 */
package net.obsara.scmlib2;

class char_upcase extends proc {
    char_upcase() {
        super("char-upcase");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        return new character(Character.toUpperCase(c));
    }
}
