/*
 * Binds calendar->number, turning a single calendar argument into whole seconds since the epoch
 * via toInt, wrapped as an integer datum.
 */
package net.obsara.scmlib2;

class calendar_number extends proc{
	calendar_number(){
		super("calendar->number");
	}
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		datum t;
		pair a;
		scm_assert(pair.p(dt),"too few arguments.");
		a = (pair)dt;
		t = a.car;
		scm_assert(calendar.p(t),"calendar required.");
		calendar cal = (calendar)t;
		scm_assert(a.cdr == null,"too many arguments.");

		// method call
		return new integer(cal.toInt());
	} 
}
