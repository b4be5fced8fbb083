/*
 * Binds char<=?, answering #f when any char is below its predecessor, so a b b passes and b a
 * fails; c moves to each new char.
 */
package net.obsara.scmlib2;

class char_lep extends proc{
	char_lep(){
		super("char<=?");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();

		for(expr=((pair)expr).cdr; expr!=null; expr=((pair)expr).cdr){
			dt = ((pair)expr).car;
			if(((character)dt).getval() < c) return bool._false;
			c = ((character)dt).getval();
		}

		return bool._true;
	}
}
