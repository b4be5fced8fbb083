package net.obsara.scmlib2;

class
or
  extends special
{
  or()
  {
    super("or");
  }

  @Override
  public datum
  eval(datum argl, environ env, thread th)
    throws sc_exception
  {
    scm_assert(pair.p(argl), "too few arguments.");

    pair p = (pair)argl;

    //
    // evaluate the expressions in order until one is not #f
    //
    for (;;) {
      datum t = env.eval(p.car(), th);
      if (bool.p(t)) {
        if (((bool)t).val) break;
      }
      else break;

      if (nil.p(p.cdr())) {
        return bool._false;
      }
      scm_assert(pair.p(p.cdr()), "invalid argument list.");
      p = (pair)p.cdr();
    }
    return bool._true;
  }
}
