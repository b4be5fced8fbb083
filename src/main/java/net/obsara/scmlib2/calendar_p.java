/*
 * Binds calendar?, which takes exactly one argument and answers #t only when it is a calendar.
 */
package net.obsara.scmlib2;

class calendar_p extends proc{
	calendar_p(){
		super("calendar?");
	}
	public datum apply(datum argl,environ exenv,thread exth) throws sc_exception{
		pair p;
		scm_assert(argl != null,"too few arguments.");
		scm_assert(pair.p(argl),"invalid argument.");
		p = (pair)argl;
		scm_assert(p.cdr() == null,"too many arguments.");
		return calendar.p(p.car())?bool._true:bool._false;
	} 
}
