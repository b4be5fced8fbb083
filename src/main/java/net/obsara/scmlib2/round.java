package net.obsara.scmlib2;

class round extends proc {
  static public round ref = new round();
  round(){
    super("round");
  }
  public datum apply(datum expr, environ env, thread th) throws sc_exception{
    scm_assert(pair.p(expr), "too few arguments.");

    datum u = ((pair)expr).car();
    scm_assert(number.p(u), "number required.");
    scm_assert((((pair)expr).cdr()) == null, "too many arguments.");
    double x = ((number)u).double_value();
    // Math.rint rounds halves to the even neighbour, so 2.5 gives 2.0 and -2.5 gives -2.0. The
    // result stays a real.
    return new real(Math.rint(x));
  }
}
