/*
 * Models the empty list as one shared pair whose car and cdr are set to pair.NIL, printed and
 * written as "()". install registers the null? procedure.
 */
package net.obsara.scmlib2;

import java.io.PrintWriter;

public final class
nil
  extends pair
{
  //
  // fields
  //
  public static final datum ref = new nil();
  protected static String val = "()";

  //
  // type predicate (special)
  //
  public static boolean
  p(datum dt)
  {
    // An identity check is enough: the constructor is private, so ref is the only instance.
    return (dt == ref);
  }

  //
  // constructors
  //
  private nil()
  {
    set_car(pair.NIL);
    set_cdr(pair.NIL);
  }

  //
  // write
  //
  @Override
  public void
  write(PrintWriter w)
  {
    w.print(val);
  }

  @Override
  public void
  print(PrintWriter w)
  {
    w.print(val);
  }

  //
  // eq
  //
  @Override
  public boolean
  eq(datum dt)
  {
    return (this == dt);
  }

  //
  // install
  //
  public static void
  install(environ env)
    throws sc_exception
  {
    // null?
    env.install(new null_p());
  }
}
