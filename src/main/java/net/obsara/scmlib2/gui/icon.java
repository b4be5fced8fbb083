/*
 * Wraps a Swing ImageIcon as a Scheme datum, built from one string that names either a URL or a
 * file path. install registers the procedures that load and scale icons.
 */
package net.obsara.scmlib2.gui;

import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for an ImageIcon, loaded from a file path or an http: or ftp: URL.
 */
public class icon extends datum {
  public ImageIcon val;

  public static boolean
  p (datum d)
    {
      return (d instanceof icon);
    }
  public boolean
  eq (datum d)
    {
      return (p(d) && ((icon)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*icon*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*icon*");
    }

  public
  icon (String s) throws sc_exception
    {
      // Only the http: and ftp: prefixes select the URL branch. Any other string, including one
      // starting with https: or file:, is passed to ImageIcon as a file name.
      if (s.startsWith("http:") || s.startsWith("ftp:"))
        {
          try
            {
              val = new ImageIcon(new URL(s));
            }
          catch (MalformedURLException e)
            {
              // A badly formed URL becomes an sc_exception carrying the Java message prefixed by
              // "; ".
              throw new sc_exception("; " + e.getMessage());
            }
        }
      else
        {
          // The ImageIcon file constructor does not throw for a missing file, so a bad path still
          // yields an icon here rather than an error.
          val = new ImageIcon(s);
        }
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new load_icon());
      env.install(new scale_icon());
    }
}
