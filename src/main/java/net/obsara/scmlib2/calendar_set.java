/*
 * Binds calendar-set!, which checks a calendar, field symbol and integer value, stores the value
 * through calendar.set and returns the updated calendar as toString text.
 */
package net.obsara.scmlib2;

class calendar_set extends proc{
	calendar_set(){
		super("calendar-set!");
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
		scm_assert(symbol.p(t),"symbol required.");
		symbol field = (symbol)t;
		scm_assert(pair.p(a.cdr),"too few arguments.");
		a = (pair)a.cdr;
		t = a.car;
		scm_assert(integer.p(t),"integer required.");
		// Values use the Scheme ranges, so month 3 means March and hour 15 means 3 PM.
		int value = ((integer)t).getval();
		scm_assert(a.cdr == null,"too many arguments.");

		// method call
		cal.set(field,value);

		// return string
		return new string(cal.toString());
	} 
}
