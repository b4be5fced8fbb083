/*
 * Implements pick-color, which takes exactly three integers in the order red, green, blue and
 * returns a new _color built from them. The values go to _color as they were given.
 */
package net.obsara.scmlib2.gui;

import net.obsara.scmlib2.datum;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.integer;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.proc;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

/***
 *
 * pick-color
 *
 * (pick-color (req r integer) (req g integer) (req b integer))
 *
 ***/
class pick_color extends proc {
  pick_color ()
    {
      super("pick-color");
    }

  public datum
  apply (datum expr,environ env,thread th) throws sc_exception
    {
      int r,g,b;

      // Arguments arrive as a chain of pairs. Each step checks the type of the car, then moves to
      // the cdr, which must itself be a pair while more arguments are expected.
      scm_assert (pair.p(expr),"too few arguments.");
      pair pa = (pair)expr;

      scm_assert (integer.p(pa.car()),"integer required.");
      r = ((integer)pa.car()).getval();

      scm_assert (pair.p(pa.cdr()),"too few arguments.");
      pa = (pair)pa.cdr();

      scm_assert (integer.p(pa.car()),"integer required.");
      g = ((integer)pa.car()).getval();

      scm_assert (pair.p(pa.cdr()),"too few arguments.");
      pa = (pair)pa.cdr();

      scm_assert (integer.p(pa.car()),"integer required.");
      b = ((integer)pa.car()).getval();

      // Exactly three arguments are allowed; for example, (pick-color 255 0 0) reaches here with
      // r=255, g=0 and b=0.
      scm_assert (pa.cdr() == null,"too many arguments.");

      return (new _color (r,g,b));
    }
}
