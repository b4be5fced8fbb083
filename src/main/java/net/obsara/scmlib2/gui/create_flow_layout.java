/*
 * Implements create-flow-layout: it takes no arguments and wraps a new default FlowLayout in a
 * flow_layout datum.
 */
package net.obsara.scmlib2.gui;

import java.awt.FlowLayout;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

/***
 *
 * create-flow-layout
 *
 * (create-flow-layout)
 *
 ***/
class create_flow_layout extends proc {
  create_flow_layout ()
    {
      super("create-flow-layout");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      scm_assert (argl == null,"too many arguments.");

      // A default FlowLayout centers its components and leaves 5-pixel gaps between them.
      return new flow_layout(new FlowLayout());
    }
}
