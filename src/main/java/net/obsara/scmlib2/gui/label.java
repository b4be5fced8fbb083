/*
 * Wraps a Swing JLabel as a Scheme datum by handing it to the component base class. install
 * registers the procedures that create a label and set its text.
 */
package net.obsara.scmlib2.gui;

import java.io.PrintWriter;

import javax.swing.JLabel;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for a JLabel showing a text or an icon.
 */
public class label extends component {
  /**
   * Only the predicate and the printed tags are defined here; eq is inherited from component.
   */
  public static boolean
  p (datum d)
    {
      return (d instanceof label);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*label*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*label*");
    }

  public
  label (JLabel val)
    {
      super (val);
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new create_label());
      env.install(new label_set_text());
    }
}
