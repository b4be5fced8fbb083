/*
 * Implements create-font: it takes a font name string and an integer point size, and wraps a
 * plain-style AWT Font in a font datum.
 */
package net.obsara.scmlib2.gui;

import java.awt.Font;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.string;
import net.obsara.scmlib2.thread;

/***
 *
 * create-font
 *
 * (create-font (req name string) (req size integer))
 *
 ***/
class create_font extends proc {
  create_font ()
    {
      super("create-font");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      String name;
      int size;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (string.p(p.car()),"string required.");
      name = ((string)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      // Any integer is accepted as the size, including zero and negative values.
      size = ((integer)p.car()).getval();

      scm_assert (p.cdr() == null,"too many arguments.");

      // The style is always plain. An unknown name is not an error, because AWT falls back to a
      // default font family.
      return new font(new Font(name,Font.PLAIN,size));
    }
}
