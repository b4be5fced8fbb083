/*
 * Scheme char-lower-case?: reads the first argument as a character and answers #t when
 * Character.isLowerCase accepts it, else #f.
 */
package net.obsara.scmlib2;

class char_lower_casep extends proc {
    char_lower_casep() {
        super("char-lower-case?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        return (Character.isLowerCase(c)? bool._true : bool._false);
    }
}
