package net.obsara.scmlib2;

class expt extends proc{
	public static expt ref = new expt();
	expt(){
		super("expt");
	}

	/**
	 * (expt base power): an integer when both are integers and the power is not negative, else a
	 * real.
	 */
	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		scm_assert(pair.p(expr),"too few arguments.");
		pair pa = (pair)expr;
		datum b = pa.car();
		scm_assert(number.p(b),"number required.");
		scm_assert(pair.p(pa.cdr()),"too few arguments.");
		pa = (pair)pa.cdr();
		datum p = pa.car();
		scm_assert(number.p(p),"number required.");
		scm_assert(pa.cdr() == null,"too many arguments.");

		double x = Math.pow(((number)b).double_value(), ((number)p).double_value());
		if(integer.p(b) && integer.p(p) && ((integer)p).getval() >= 0)
			return new integer((int)x);
		return new real(x);
	}

}
