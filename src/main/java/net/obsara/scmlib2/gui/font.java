/*
 * Wraps an AWT Font as a Scheme datum and registers the procedure that makes one. write and print
 * both emit the same fixed tag, not the font's name or size.
 */
package net.obsara.scmlib2.gui;

import java.awt.Font;
import java.io.PrintWriter;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for an AWT Font.
 */
public class font extends datum {
  public Font val;

  public static boolean
  p (datum d)
    {
      return (d instanceof font);
    }
  public boolean
  eq (datum d)
    {
      // Unlike the identity tests of the other wrappers, this uses Font.equals, so two separately
      // made but equal fonts are eq.
      return (p(d) && ((font)d).val.equals(val));
    }

  public void
  write (PrintWriter out)
    {
      out.println("*font*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*font*");
    }

  public
  font (Font val)
    {
      this.val = val;
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new create_font());
    }
}
