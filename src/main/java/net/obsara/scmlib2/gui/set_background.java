/*
 * Implements set-background, which takes exactly a vcontainer and a color, sets the background of
 * the AWT container the vcontainer exposes and returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Color;
import java.awt.Container;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

class set_background extends proc {
  set_background ()
    {
      super("set-background");
    }
  public datum
  apply (datum expr,environ env,thread th) throws sc_exception
    {
      Container cont;
      Color bg;

      scm_assert (pair.p(expr),"too few arguments.");
      pair pa = (pair)expr;
      // Any vcontainer type passes, since the test is instanceof; getContainer supplies the AWT
      // Container that gets the color.
      scm_assert (pa.car() instanceof vcontainer,"vcontainer required.");
      cont = ((vcontainer)pa.car()).getContainer();
      scm_assert (pair.p(pa.cdr()),"too few arguments.");
      pa = (pair)pa.cdr();
      scm_assert (_color.p(pa.car()),"color required.");
      // The _color wrapper's val is the AWT Color applied below.
      bg = ((_color)pa.car()).val;
      scm_assert (pa.cdr() == null,"too many arguments.");
      cont.setBackground(bg);
      return undefined.ref;
    }
}
