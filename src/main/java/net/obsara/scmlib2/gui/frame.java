/*
 * Wraps a Swing JFrame as a Scheme datum that serves both as a component and as a container.
 * install registers the procedures that create a frame and pack one.
 */
package net.obsara.scmlib2.gui;

import java.awt.Component;
import java.awt.Container;
import java.io.PrintWriter;

import javax.swing.JFrame;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for a top-level JFrame; as a container it stands for the content pane.
 */
public class frame extends datum implements vcomponent, vcontainer {
  public JFrame val;

  public static boolean
  p (datum d)
    {
      return (d instanceof frame);
    }
  public boolean
  eq (datum d)
    {
      // eq holds only when both wrap the same JFrame object.
      return (p(d) && ((frame)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*frame*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*frame*");
    }

  public
  frame (JFrame val)
    {
      this.val = val;
    }

  public Component
  getComponent ()
    {
      // As a component the whole JFrame is returned, decorations included, while getContainer
      // gives only its content pane.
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

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new create_frame());
      env.install(new pack());
    }
}
