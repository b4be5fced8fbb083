/*
 * Implements atan for one argument, converting any number to a double.
 */
package net.obsara.scmlib2;

class atan extends proc{
	public static atan ref = new atan();
	atan(){
		super("atan");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(expr),"too few arguments.");
		datum u = ((pair)expr).car();
		scm_assert(number.p(u),"number required.");
		scm_assert(((pair)expr).cdr() == null,"too many arguments.");

		// An integer such as 1 becomes 1.0 here, which gives about 0.785.
		double x = ((number)u).double_value();

		// Always a real; the angle is in radians.
		return new real(Math.atan(x));
	}

}
