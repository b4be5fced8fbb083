/*
 * Implements scale-icon!, which takes an icon, a width and a height and replaces the icon's image
 * with a smoothly scaled copy. The change is made in place, so every holder of that icon sees the
 * new size. It returns the undefined value.
 */
package net.obsara.scmlib2.gui;

import java.awt.Image;

import javax.swing.ImageIcon;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;
import net.obsara.scmlib2.undefined;

class scale_icon extends proc {
  scale_icon()
    {
      super("scale-icon!");
    }
  public datum
  apply (datum argl,environ env,thread th) throws sc_exception
    {
      ImageIcon i;
      int w,h;

      scm_assert (pair.p(argl),"too few arguments.");
      pair p = (pair)argl;

      scm_assert (icon.p(p.car()),"icon required.");
      i = ((icon)p.car()).val;

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      w = ((integer)p.car()).getval();

      scm_assert (pair.p(p.cdr()),"too few arguments.");
      p = (pair)p.cdr();

      scm_assert (integer.p(p.car()),"integer required.");
      h = ((integer)p.car()).getval();

      scm_assert (p.cdr() == null,"too many arguments.");

      Image im = i.getImage();
      // getScaledInstance returns a new Image and leaves the original unchanged, so setImage is
      // needed to store it. A negative width or height lets AWT keep the aspect ratio, for example
      // 64 and -1.
      im = im.getScaledInstance(w,h,Image.SCALE_SMOOTH);
      i.setImage(im);

      return undefined.ref;
    }
}
