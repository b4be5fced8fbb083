/*
 * Implements the Scheme procedure label-set-text. It takes exactly a label and a string, puts the
 * string on the label's Swing JLabel and returns the undefined value.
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
import net.obsara.scmlib2.undefined;

class label_set_text extends proc {
  label_set_text()
    {
      super("label-set-text");
    }

  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {

      JLabel l;
      String s;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (label.p(p.car()),"label required.");
      // The wrapper's val is cast to JLabel, so a label must always hold one.
      l = (JLabel)((label)p.car()).val;

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (string.p(p.car()),"string required.");
      s = ((string)p.car()).getval();

      // A null cdr here means exactly two arguments were given, so a third argument is rejected.
      scm_assert (p.cdr() == null,"too many arguments.");

      l.setText(s);

      return undefined.ref;
    }
}
