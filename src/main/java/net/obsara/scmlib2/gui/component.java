/*
 * Wraps a Swing JComponent as a Scheme datum that acts as both a vcomponent and a vcontainer,
 * handing out the same object from getComponent and getContainer. It also installs the procedures
 * for background, layout, bounds, focusability, sizes and repainting.
 */
package net.obsara.scmlib2.gui;

import java.awt.Component;
import java.awt.Container;
import java.io.PrintWriter;

import javax.swing.JComponent;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for a Swing JComponent. Equality compares the wrapped component by identity.
 */
public class component extends datum implements vcomponent, vcontainer {
  public JComponent val;

  public static boolean
  p (datum d)
    {
      return (d instanceof component);
    }
  public boolean
  eq (datum d)
    {
      return (p(d) && ((component)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*component*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*component*");
    }

  public
  component (JComponent val)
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
      // A JComponent is itself a Container, so one object serves both roles and children can be
      // added to it directly.
      return val;
    }
  public void
  repaint ()
    {
      // Swing's repaint only queues a request; the drawing happens later on the event dispatch
      // thread.
      val.repaint();
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new set_background());
      env.install(new set_layout());
      env.install(new set_bounds());
      env.install(new set_focusable());
      env.install(new set_min_size());
      env.install(new set_max_size());
      env.install(new set_preferred_size());
      env.install(new repaint());
    }
}
