package net.obsara.scmlib2.gui;

import java.awt.Component;
import java.awt.Container;
import java.io.PrintWriter;

import javax.swing.JWindow;

import net.obsara.scmlib2.datum;

/**
 * Scheme wrapper for a JWindow, a top-level window without decorations; as a container it stands
 * for the content pane. No procedure creates one yet: pack takes it beside frame.
 */
public class window extends datum implements vcomponent, vcontainer {
  public JWindow val;

  public static boolean
  p (datum d)
    {
      return (d instanceof window);
    }
  public boolean
  eq (datum d)
    {
      return (p(d) && ((window)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*window*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*window*");
    }

  public
  window (JWindow val)
    {
      this.val = val;
    }

  public Component
  getComponent ()
    {
      return val;
    }
  public Container
  getContainer ()
    {
      return val.getContentPane();
    }
  public void
  repaint ()
    {
      val.repaint();
    }
}
