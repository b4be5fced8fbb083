/*
 * Implements truncate, which rounds a number toward zero and always returns a real, even for an
 * integer argument.
 */
package net.obsara.scmlib2;

class truncate extends proc {
  
  public static truncate ref = new truncate();
  
  truncate() {
    super("truncate");
  }
  
  public datum apply(datum expr, environ env, thread th)
  throws sc_exception {
    scm_assert(pair.p(expr), "too few arguments.");
    datum u = ((pair)expr).car();
    scm_assert(number.p(u), "number required.");
    scm_assert(((pair)expr).cdr() == null, "too many arguments.");
    double x = ((number)u).double_value();
    // Negative values are floored by magnitude, so -2.7 becomes -(floor 2.7) = -2.0 rather than
    // floor's -3.0; 2.7 gives 2.0.
    if (x >= 0.0)
      return new real(Math.floor(x));
    else
      return new real(-Math.floor(Math.abs(x)));
  }
}
