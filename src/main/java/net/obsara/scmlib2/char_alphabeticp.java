/*
 * Binds char-alphabetic?, answering #t when Character.isLetter accepts the first argument's char,
 * which includes non-Latin letters.
 */
package net.obsara.scmlib2;

class char_alphabeticp extends proc{
	char_alphabeticp(){
		super("char-alphabetic?");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();

		return Character.isLetter(c) ? bool._true : bool._false;
	}
}
