/*
 * Binds calendar-get, returning one field of a calendar as an integer; month reads 1..12, hour
 * 0..23 and day-of-week 0 for Sunday, as calendar.get converts them.
 */
package net.obsara.scmlib2;

class calendar_get extends proc{
	calendar_get(){
		super("calendar-get");
	}
	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(dt),"too few arguments.");
		pair a = (pair)dt;
		datum t = a.car;
		scm_assert(calendar.p(t),"calendar required.");
		calendar cal = (calendar)t;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		t = a.car;
		scm_assert(symbol.p(t),"symbol required.");
		symbol field = (symbol)t;
		scm_assert(a.cdr == null,"too many arguments.");

		// method call
		return new integer(cal.get(field));
	} 
}
