/*
 * Implements abs for exactly one numeric argument.
 */
package net.obsara.scmlib2;

class abs extends proc{
	public static abs ref = new abs();
	abs(){
		super("abs");
	}

	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(expr),"too few arguments.");
		datum u = ((pair)expr).car();
		scm_assert(number.p(u),"number required.");
		scm_assert(((pair)expr).cdr() == null,"too many arguments.");

		// Keeps the argument's type: -5 gives 5 and -2.5 gives 2.5.
		if(integer.p(u))
			return new integer(Math.abs(((integer)u).getval()));
		// Any number that is not an integer is converted with double_value, so the result is a
		// real.
		return new real(Math.abs(((number)u).double_value()));
	}

}
