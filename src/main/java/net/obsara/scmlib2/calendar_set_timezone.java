/*
 * Binds calendar-set-timezone!, which takes a calendar and a zone ID string, switches the
 * calendar's zone in place and returns its toString text in that zone.
 */
package net.obsara.scmlib2;

class  calendar_set_timezone extends proc{
	calendar_set_timezone(){
		super("calendar-set-timezone!");
	}
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		datum t;
		pair a;
		scm_assert(pair.p(dt),"too few arguments.");
		a = (pair)dt;
		t = a.car;
		scm_assert(calendar.p(t),"calendar required.");
		calendar cal = (calendar)t;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		t = a.car;
		scm_assert(string.p(t),"string required.");
		String tzid = ((string)t).getval();
		scm_assert(a.cdr == null,"too many arguments.");

		// method call
		cal.setTimeZone(tzid);

		// return string
		return new string(cal.toString());
	} 
}
