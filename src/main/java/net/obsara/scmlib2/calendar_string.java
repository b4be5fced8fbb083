/*
 * Binds calendar->string, returning the toString text of a single calendar argument, with weekday,
 * month, padded day, 24-hour time, zone and year.
 */
package net.obsara.scmlib2;

class calendar_string extends proc{
	calendar_string(){
		super("calendar->string");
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
		return new string(cal.toString());
	} 
}
