/*
 * Binds char>?, answering #t only for strictly decreasing chars; a repeat or rise returns #f, so c
 * b a passes but c c fails.
 */
package net.obsara.scmlib2;

class char_gtp extends proc{
	char_gtp(){
		super("char>?");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();

		for(expr=((pair)expr).cdr; expr!=null; expr=((pair)expr).cdr){
			dt = ((pair)expr).car;
			if(((character)dt).getval() >= c) return bool._false;
			c = ((character)dt).getval();
		}

		return bool._true;
	}
}
