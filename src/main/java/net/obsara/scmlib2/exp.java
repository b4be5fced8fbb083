/*
 * Implements exp for one argument, converting any number to a double.
 */
package net.obsara.scmlib2;

class exp extends proc{
	public static exp ref = new exp();
	exp(){
		super("exp");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(expr),"too few arguments.");
		datum u = ((pair)expr).car();
		scm_assert(number.p(u),"number required.");
		scm_assert(((pair)expr).cdr() == null,"too many arguments.");

		// An integer such as 0 becomes 0.0 here, so the result is the real 1.0, not the integer 1.
		double x = ((number)u).double_value();

		// Always a real, even for an integer argument.
		return new real(Math.exp(x));
	}

}
