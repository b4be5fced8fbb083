/*
 * Binds calendar->www-string, returning toWWWString text for one calendar: weekday, comma, day,
 * month, year, 24-hour time and zone.
 */
package net.obsara.scmlib2;

class calendar_wwwstring extends proc{
	calendar_wwwstring(){
		super("calendar->www-string");
	}
	public datum apply(datum argl,environ exenv,thread exth) throws sc_exception{
		pair p;
		scm_assert(pair.p(argl),"too few arguments.");
		p = (pair)argl;
		scm_assert(calendar.p(p.car),"calendar required.");
		calendar cal = (calendar)p.car;
		scm_assert(p.cdr == null,"too many arguments.");

		// method call
		return new string(cal.toWWWString());
	} 
}
