package net.obsara.scmlib2.gui;

import net.obsara.scmlib2._lambda;
import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

/***
 *
 * create-panel
 *
 * (create-panel (req paint lambda) (opt mouse alist))
 *
 ***/
class create_panel extends proc {
  create_panel ()
    {
      super("create-panel");
    }

  /**
   * The paint lambda takes a graphics. The alist's entries, such as (mouse-clicked handler),
   * become the panel's MouseListener.
   */
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (_lambda.p(p.car()),"lambda required.");
      panel pnl = new panel((_lambda)p.car(),env,th);

      if (p.cdr() != null)
        {
          scm_assert (pair.p(p.cdr()),"invalid argument list.");
          p = (pair)p.cdr();
          scm_assert (datum.listp(p.car()),"list required.");
          pnl.val.addMouseListener(new mouse_adaptor((pair)p.car(),env,th));
        }

      scm_assert (p.cdr() == null,"too many arguments.");

      return pnl;
    }
}
