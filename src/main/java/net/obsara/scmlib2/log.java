/*
 * Implements log: takes exactly one number and returns its natural logarithm as a real, computed
 * on its double value.
 */
package net.obsara.scmlib2;

//
// (log <number>)
//
class log extends proc
{
	public static log ref = new log();

	log() { super("log"); }

	public datum apply(datum expr, environ env, thread th) throws sc_exception
	{
		//
		scm_assert(expr instanceof pair, "too few arguments.");
		datum u = ((pair) expr).car();
		scm_assert(u instanceof number, "number required.");
		scm_assert(((pair) expr).cdr() == null, "too many arguments.");
		//
		double x = ((number) u).double_value();
		// Math.log gives -Infinity for 0 and NaN for a negative input, returned as they are.
		return new real(Math.log(x));
	}

}
