/*
 * Implements floor for one argument by converting any number to a double.
 */
package net.obsara.scmlib2;

class floor extends proc{
	public static floor ref = new floor();
	floor(){
		super("floor");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(expr),"too few arguments.");
		datum u = ((pair)expr).car();
		scm_assert(number.p(u),"number required.");
		scm_assert(((pair)expr).cdr() == null,"too many arguments.");

		// Math.floor rounds toward negative infinity, so -2.5 gives -3.0.
		double x = ((number)u).double_value();

		// Always a real, even for an integer argument: 2 gives 2.0.
		return new real(Math.floor(x));
	}

}
