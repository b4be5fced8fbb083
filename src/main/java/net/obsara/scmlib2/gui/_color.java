/*
 * Wraps an AWT Color as a Scheme datum and installs the pick_color procedure.
 */
package net.obsara.scmlib2.gui;

import java.awt.Color;
import java.io.PrintWriter;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for an AWT Color.
 */
public class _color extends datum {
  public Color val;

  public static boolean
  p (datum d)
    {
      return (d instanceof _color);
    }
  public boolean
  eq (datum d)
    {
      // Two colors are eq when their red, green, blue and alpha values match, even if they are
      // different objects.
      return (p(d) && ((_color)d).val.equals(val));
    }

  public void
  write (PrintWriter out)
    {
      // The printed form never shows the color's parts.
      out.println("*color*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*color*");
    }

  /**
   * Each part must lie in 0..255.
   */
  public
  _color (int r,int g,int b) throws sc_exception
    {
      try
        {
          val = new Color(r,g,b);
        }
      catch (IllegalArgumentException e)
        {
          // A part out of range, such as 256, becomes an sc_exception whose text is the AWT
          // message after a semicolon.
          throw new sc_exception("; " + e.getMessage());
        }
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new pick_color());
    }
}
