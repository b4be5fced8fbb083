/*
 * Binds calendar-create: no arguments give a calendar for the current time in the default zone,
 * and one string argument names the time zone to use.
 */
package net.obsara.scmlib2;

class calendar_create extends proc{
	calendar_create(){
		super("calendar-create");
	}
	public datum apply(datum argl,environ exenv,thread exth) throws sc_exception{
		pair p;
		if(argl == null) return new calendar();
		scm_assert(pair.p(argl),"invalid argument.");
		p = (pair)argl;
		scm_assert(string.p(p.car()),"string required.");
		String s= ((string)(p.car())).getval();
		scm_assert(p.cdr() == null,"too many arguments.");
		return new calendar(s);
	} 
}
