/*
 * Implements repaint, which takes exactly one value of any vcomponent type, asks it to repaint and
 * returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

/***
 *
 * repaint
 *
 * (repaint (req comp vcomponent))
 *
 ***/
class repaint extends proc {
  repaint()
    {
      super("repaint");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      vcomponent comp;

      scm_assert (pair.p(argl),"too few arguments.");

      pair p = (pair)argl;

      // This is an instanceof test rather than a p predicate, so any subclass or implementer of
      // vcomponent is accepted.
      scm_assert (p.car() instanceof vcomponent,"vcomponent required.");
      comp = (vcomponent)p.car();

      scm_assert (p.cdr() == null,"too many arguments.");

      comp.repaint();

      return undefined.ref;
    }
}
