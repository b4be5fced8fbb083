/*
 * Implements null?, which requires exactly one argument and returns true only when that argument
 * is the empty list.
 */
package net.obsara.scmlib2;

class
null_p
  extends proc
{
  null_p()
  {
    super("null?");
  }

  @Override
  public datum
  apply(datum argl, environ env, thread th)
    throws sc_exception
  {
    scm_assert(pair.p(argl), "too few arguments.");

    pair p = (pair)argl;

    scm_assert(nil.p(p.cdr()), "too many arguments.");

    return (nil.p(p.car())? bool._true: bool._false);
  }
}
