/*
 * Binds char=?, comparing every later argument with the first char and answering #f at the first
 * mismatch; one argument gives #t.
 */
package net.obsara.scmlib2;

class char_eqp extends proc{
	char_eqp(){
		super("char=?");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		
		dt = ((pair)expr).car;
		char c = ((character)dt).getval();

		for(expr=((pair)expr).cdr; expr!=null; expr=((pair)expr).cdr){
			dt = ((pair)expr).car;
			if(((character)dt).getval() != c) return bool._false;
		}

		return bool._true;
	}
}
