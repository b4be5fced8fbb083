/*
 * Binds bits-shift-right-arithmetic; argument handling matches bits-shift-right, and only the
 * final call differs, going to x's bits_sra.
 */
package net.obsara.scmlib2;

class bits_sra extends proc{
	bits_sra(){
		super("bits-shift-right-arithmetic");
	}

	public datum apply(datum dt,environ exenv,thread exth) throws sc_exception{
		pair a = (pair)dt;
		scm_assert(a != null,"too few arguments.");

		// x
		dt = a.car();
		scm_assert(number.p(dt),"number required.");
		number x = (number)dt;
		a = (pair)a.cdr();

		// y (defaults to 1)
		number y;
		// With no second argument the shift count is the integer 1.
		if(a == null)
			y = new integer(1);
		else{
			scm_assert(number.p(a.car()),"number required.");
			y = (number)a.car();
			a = (pair)a.cdr();
		}

		scm_assert(a == null,"too many arguments.");


		return x.bits_sra(y);
	}
}
