/*
 * Wraps an AWT Graphics as a Scheme datum and registers the set_color and set_font procedures that
 * act on it.
 */
package net.obsara.scmlib2.gui;

import java.awt.Graphics;
import java.io.PrintWriter;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for the Graphics that a panel's paint lambda draws with.
 */
public class graphics extends datum {
  public Graphics val;

  public static boolean
  p (datum d)
    {
      return (d instanceof graphics);
    }
  public boolean
  eq (datum d)
    {
      // eq uses the identity of the Graphics object, so a fresh wrapper around the same Graphics
      // is still eq.
      return (p(d) && ((graphics)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*graphics*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*graphics*");
    }

  public
  graphics (Graphics val)
    {
      this.val = val;
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new set_color());
      env.install(new set_font());
    }
}
