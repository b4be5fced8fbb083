/*
 * Binds char->integer, returning the first argument's char code as an integer, such as 65 for A.
 */
package net.obsara.scmlib2;

class char2integer extends proc{
	char2integer(){
		super("char->integer");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();
		return new integer(c);
	}
}
