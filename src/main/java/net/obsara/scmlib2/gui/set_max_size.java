/*
 * Implements set-max-size, which takes exactly a component and two integers, width then height,
 * sets the maximum size of the wrapped Swing JComponent and returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Dimension;

import javax.swing.JComponent;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

class set_max_size extends proc {
  set_max_size()
    {
      super("set-max-size");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      JComponent c;
      int width,height;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (component.p(p.car()),"component required.");
      // This check uses the component p predicate rather than accepting any vcomponent, and its
      // val is the JComponent whose size is set.
      c = ((component)p.car()).val;

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      width = ((integer)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      height = ((integer)p.car()).getval();

      scm_assert (p.cdr() == null,"too many arguments.");
      // A layout manager may use this as an upper bound, and this call does not itself resize the
      // component. For example, width 200 and height 50 become a 200 by 50 Dimension.
      c.setMaximumSize(new Dimension(width,height));

      return undefined.ref;
    }
}
