/*
 * Implements set-font, which takes exactly a graphics object and a font and makes the font current
 * on the wrapped Graphics for its later text drawing. It returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Font;
import java.awt.Graphics;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

/***
 *
 * set-font
 *
 * (set-font (req g) (required f))
 *
 ***/
class set_font extends proc {
  set_font ()
    {
      super("set-font");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      Graphics g;
      Font f;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (graphics.p(p.car()),"graphics required.");
      g = ((graphics)p.car()).val;

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (font.p(p.car()),"font required.");
      // The font wrapper's val is the AWT Font, and the cdr check after it keeps the call to
      // exactly two arguments.
      f = ((font)p.car()).val;

      scm_assert (p.cdr() == null,"too many arguments.");

      g.setFont(f);

      return undefined.ref;
    }
}
