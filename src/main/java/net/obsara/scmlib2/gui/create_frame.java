package net.obsara.scmlib2.gui;

import javax.swing.JFrame;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

/***
 *
 * create-frame
 *
 * (create-frame (req title string) (rest comp vcomponent))
 *
 ***/
class create_frame extends proc {
  create_frame ()
    {
      super("create-frame");
    }

  /**
   * The components go into the content pane in order, and the frame is shown on the screen.
   */
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (string.p(p.car()),"string required.");
      JFrame f = new JFrame(((string)p.car()).getval());

      for (datum d = p.cdr(); d != null; d = ((pair)d).cdr())
        {
          scm_assert (pair.p(d),"invalid argument list.");
          scm_assert (((pair)d).car() instanceof vcomponent,"vcomponent required.");
          f.getContentPane().add(((vcomponent)((pair)d).car()).getComponent());
        }

      f.setVisible(true);

      return new frame(f);
    }
}
