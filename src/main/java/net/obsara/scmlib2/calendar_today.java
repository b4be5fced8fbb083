/*
 * Binds calendar-today!, which resets a calendar to the current time in the default zone, dropping
 * any zone set earlier, and returns the new toString text.
 */
package net.obsara.scmlib2;

class calendar_today extends proc{
	calendar_today(){
		super("calendar-today!");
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
		cal.today();

		// return string
		return new string(cal.toString());
	} 
}
