/*
 * Wraps a jpanel, built from a paint lambda, an environment and a thread, as a Scheme datum. It
 * gives a type test, identity equality and a fixed printed form. Its install method registers the
 * create_panel procedure.
 */
package net.obsara.scmlib2.gui;

import java.io.PrintWriter;

import net.obsara.scmlib2._lambda;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

public class panel extends component {
  public static boolean
  p (datum d)
    {
      return (d instanceof panel);
    }
  public boolean
  eq (datum d)
    {
      // Two panels are equal only if they wrap the same object, compared by reference.
      return (p(d) && ((panel)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*panel*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*panel*");
    }

  public
  panel (_lambda lpaint,environ env,thread th)
    {
      super (new jpanel(lpaint,env,th));
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new create_panel());
    }
}
