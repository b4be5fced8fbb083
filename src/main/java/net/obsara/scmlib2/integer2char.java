/*
 * Implements integer->char: it checks for exactly one integer argument and returns the character
 * with that code.
 */
package net.obsara.scmlib2;

class integer2char extends proc{
	integer2char(){
		super("integer->char");
	}

	/**
	 * Takes exactly one integer, the character's code.
	 */
	public datum apply(datum expr,environ exenv,thread exth) throws sc_exception{
		datum dt;
		scm_assert(pair.p(expr),"too few arguments.");
		dt = ((pair)expr).car;
		scm_assert(integer.p(dt),"integer required.");
		scm_assert(((pair)expr).cdr == null,"too many arguments.");
		int c = ((integer)dt).getval();
		// The cast keeps only the low 16 bits, so 65601 gives the same character as 65, and -1
		// gives code 65535.
		return new character((char)c);
	}
}
