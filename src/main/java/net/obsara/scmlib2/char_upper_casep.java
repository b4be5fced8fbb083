/*
 * Scheme char-upper-case?: answers #t when the first argument's character passes
 * Character.isUpperCase, else #f.
 */
package net.obsara.scmlib2;

class char_upper_casep extends proc {
    char_upper_casep() {
        super("char-upper-case?");
    }

    public datum apply(datum expr, environ env, thread th)
        throws sc_exception {
        datum dt = ((pair)expr).car;
        char c = ((character)dt).getval();
        return (Character.isUpperCase(c)? bool._true : bool._false);
    }
}
