/*
 * Binds char-downcase, returning a new character lowercased by Character.toLowerCase; chars with
 * no lowercase form come back unchanged.
 */
package net.obsara.scmlib2;

class char_downcase extends proc{
	char_downcase(){
		super("char-downcase");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();

		return new character(Character.toLowerCase(c));
	}
}
