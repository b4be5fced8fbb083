/*
 * Implements pack, which takes exactly one window or frame, calls pack on the Swing object it
 * wraps so it is sized to its contents, and returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

class pack extends proc {
  pack () { super("pack"); }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception 
    {
      scm_assert (pair.p(argl),"too few arguments.");

      pair p = (pair)argl;

      scm_assert (window.p(p.car()) || frame.p(p.car()),
                  "window or frame required.");
      scm_assert (p.cdr() == null,"too many arguments.");
      // The window test comes first; anything that fails it was already shown by the earlier check
      // to be a frame.
      if (window.p(p.car()))
        {
          ((window)p.car()).val.pack();
        }
      else
        {
          ((frame)p.car()).val.pack();
        }

      return undefined.ref;
    }
}
