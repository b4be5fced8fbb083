/*
 * Binds calendar-add!, which checks a calendar, a field symbol and an integer amount, shifts that
 * field through calendar.add, and returns the changed calendar as toString text.
 */
package net.obsara.scmlib2;

class calendar_add extends proc{
	calendar_add(){
		super("calendar-add!");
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
		// getval gives a Java int amount; a negative amount moves the field backwards.
		int amount = ((integer)t).getval();
		scm_assert(a.cdr == null,"too many arguments.");

		// method call
		cal.add(field,amount);

		// return string
		return new string(cal.toString());
	} 
}
