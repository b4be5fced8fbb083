/*
 * Implements set-color, which takes exactly a graphics object and a color and sets the current
 * drawing color of the wrapped Graphics. Later drawing calls on that same Graphics use this color.
 * It returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Color;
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
 * set-color
 *
 * (set-color (req g graphics) (req c color))
 * returns undefined.
 *
 ***/
class set_color extends proc {
  set_color ()
    {
      super("set-color");
    }

  public datum
  apply (datum expr,environ env,thread th) throws sc_exception
    {
      Graphics g;
      Color c;

      scm_assert (pair.p(expr),"too few arguments.");
      pair pa = (pair)expr;
      scm_assert (graphics.p(pa.car()),"graphics required.");
      // The graphics wrapper's val is the AWT Graphics whose state the setColor call below
      // changes.
      g = ((graphics)pa.car()).val;
      scm_assert (pair.p(pa.cdr()),"too few arguments.");
      pa = (pair)pa.cdr();
      scm_assert (_color.p(pa.car()),"color required.");
      c = ((_color)pa.car()).val;
      scm_assert (pa.cdr() == null,"too many arguments.");
      g.setColor(c);
      return undefined.ref;
    }
}
