/*
 * Implements set-focusable, which takes exactly a vcomponent and a boolean, sets whether the
 * exposed AWT component may take keyboard focus and returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Component;

import net.obsara.scmlib2.bool;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

/***
 *
 * set-focusable
 *
 * (set-focusable (req comp vcomponent) (req f boolean))
 *
 ***/
class set_focusable extends proc {
  set_focusable()
    {
      super("set-focusable");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      vcomponent vcomp;
      Component comp;
      boolean b;

      scm_assert (pair.p(argl),"too few arguments.");

      pair p = (pair)argl;

      // instanceof admits every vcomponent type, and getComponent gives the AWT Component to
      // change.
      scm_assert (p.car() instanceof vcomponent,"vcomponent required.");
      vcomp = (vcomponent)p.car();
      comp = vcomp.getComponent();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (bool.p(p.car()),"boolean required.");
      // bool's getval gives the Java boolean. Any argument that is not a bool, such as an integer,
      // is rejected rather than treated as true.
      b = ((bool)p.car()).getval();

      scm_assert (p.cdr() == null,"too many arguments.");

      comp.setFocusable(b);

      return undefined.ref;
    }
}
