/*
 * Implements set-bounds, which takes a vcomponent and four integers: x, y, width and height, in
 * that order. It moves and resizes the AWT component the vcomponent exposes through getComponent
 * and returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Component;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

class set_bounds extends proc {
  set_bounds()
    {
      super("set-bounds");
    }

  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      vcomponent vcomp;
      Component comp;
      int x,y,width,height;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (p.car() instanceof vcomponent,"vcomponent required.");

      vcomp = (vcomponent)p.car();
      comp = vcomp.getComponent();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      x = ((integer)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      y = ((integer)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      width = ((integer)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      height = ((integer)p.car()).getval();

      scm_assert (p.cdr() == null,"too many arguments.");

      // x and y place the component's top-left corner in its parent's coordinates. For example,
      // (set-bounds c 10 20 100 30) covers x from 10 to 110 and y from 20 to 50. Under a layout
      // manager, the next layout may replace these bounds.
      comp.setBounds(x,y,width,height);

      return undefined.ref;
    }
}
