/*
 * Wraps an AWT FlowLayout as a Scheme datum so that Scheme code can hold it and pass it on as a
 * layout through the vlayout interface. install registers the procedure that creates one.
 */
package net.obsara.scmlib2.gui;

import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.io.PrintWriter;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.sc_exception;

/**
 * Scheme wrapper for a FlowLayout, which lays components out in rows.
 */
public class flow_layout extends datum implements vlayout {
  public FlowLayout val;

  public static boolean
  p (datum d)
    {
      return (d instanceof flow_layout);
    }
  public boolean
  eq (datum d)
    {
      // Identity test: eq holds only when both wrap the very same FlowLayout object, not merely an
      // equal one.
      return (p(d) && ((flow_layout)d).val == val);
    }

  public void
  write (PrintWriter out)
    {
      out.println("*flow-layout*");
    }
  public void
  print (PrintWriter out)
    {
      out.println("*flow-layout*");
    }

  public
  flow_layout (FlowLayout val)
    {
      this.val = val;
    }

  public LayoutManager
  getLayoutManager ()
    {
      return val;
    }

  public static void
  install (environ env) throws sc_exception
    {
      env.install(new create_flow_layout());
    }
}
