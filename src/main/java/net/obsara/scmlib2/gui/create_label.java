/*
 * Implements create-label: it takes exactly one string or icon and wraps a JLabel showing it in a
 * label datum.
 */
package net.obsara.scmlib2.gui;

import javax.swing.JLabel;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

/***
 *
 * create-label
 *
 * (create-label (req text-or-image string-or-icon))
 *
 ***/
class create_label extends proc {
  create_label ()
    {
      super("create-label");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (string.p(p.car()) || icon.p(p.car()),"string or icon required.");
      // Both checks run before any label is built.
      scm_assert (p.cdr() == null,"too many arguments.");

      // The assertion above allows either type, so the argument's type is tested before the cast;
      // anything that is not an icon must be a string and gets a text label.
      if (icon.p(p.car()))
        {
          return new label(new JLabel(((icon)p.car()).val));
        }
      return new label(new JLabel(((string)p.car()).getval()));
    }
}
