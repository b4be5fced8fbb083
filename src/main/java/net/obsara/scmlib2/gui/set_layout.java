/*
 * Implements set-layout, which takes exactly a vcontainer and a vlayout and installs the layout
 * manager the vlayout supplies on the AWT container the vcontainer exposes. It returns the
 * undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Container;
import java.awt.LayoutManager;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

/***
 *
 * set-layout
 *
 * (set-layout (req comp vcontainer) (req mgr vlayout))
 *
 ***/
class set_layout extends proc {
  set_layout ()
    {
      super("set-layout");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      Container cont;
      LayoutManager mgr;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;
      scm_assert (p.car() instanceof vcontainer,"vcomponent required.");

      // getContainer gives the AWT Container whose children the manager will arrange.
      cont = ((vcontainer)p.car()).getContainer();
      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (p.car() instanceof vlayout,"vlayout required.");
      // Both arguments are tested with instanceof, so any vcontainer or vlayout type is accepted.
      // getLayoutManager gives the manager passed to setLayout.
      mgr = ((vlayout)p.car()).getLayoutManager();
      scm_assert (p.cdr() == null,"too many arguments.");
      cont.setLayout(mgr);

      return undefined.ref;
    }
}
