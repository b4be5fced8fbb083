package net.obsara.scmlib2;

class
lt
  extends proc
{
  lt()
  {
    super("<");
  }

  @Override
  public datum
  apply(datum expr, environ env, thread th)
    throws sc_exception
  {
    scm_assert(!nil.p(expr), "too few arguments.");

    pair pa = (pair)expr;
    expr = pa.car();
    scm_assert(number.p(expr), "number required.");
    number val = (number)expr;

    for (pa = (pair)pa.cdr(); !nil.p(pa); pa = (pair)pa.cdr()) {
      expr = pa.car();
      scm_assert(number.p(expr), "number required.");

      if (val.gep((number)expr)) {
        return bool._false;
      }
      val = (number)expr;
    }
    return bool._true;
  }
}
