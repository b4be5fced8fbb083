/*
 * Bridges Swing mouse events to Scheme code. The constructor reads an association list that maps
 * the five mouse event symbols to lists headed by a lambda, stores each list in its own field and
 * keeps the given environment and thread. Each MouseListener callback then evaluates its stored
 * list in that environment and thread. It prints any sc_exception to standard error rather than
 * passing it on.
 */
package net.obsara.scmlib2.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import net.obsara.scmlib2._lambda;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.symbol;
import net.obsara.scmlib2.thread;

public class mouse_adaptor implements MouseListener {
  /**
   * The constructor compares the alist keys against these symbols with eq.
   */
  static symbol sym_mouse_clicked = symbol.factory("mouse-clicked");
  static symbol sym_mouse_pressed = symbol.factory("mouse-pressed");
  static symbol sym_mouse_released = symbol.factory("mouse-released");
  static symbol sym_mouse_entered = symbol.factory("mouse-entered");
  static symbol sym_mouse_exited = symbol.factory("mouse-exited");

  /**
   * Each field holds the alist value for its event, a list whose car is a lambda; it stays null
   * when the alist has no entry for that event.
   */
  pair mouse_clicked;
  pair mouse_pressed;
  pair mouse_released;
  pair mouse_entered;
  pair mouse_exited;

  environ env;
  thread th;

  static void
  ASSERT(boolean b,String s) throws sc_exception
    {
      if (!b) throw new sc_exception ("mouse_adaptor: " + s);
    }

  public
  mouse_adaptor (pair alist,environ env,thread th) throws sc_exception
    {
      this.env = env;
      this.th = th;
      // A null alist leaves all five handlers null. When a key repeats, the later entry overwrites
      // the earlier one.
      for (pair p = alist; p != null; p = (pair)p.cdr())
        {
          pair q;
          ASSERT(pair.p(p.car()),"alist required.");
          q = (pair)p.car();
          ASSERT(symbol.p(q.car()),"key must be symbol.");
          ASSERT(pair.p(q.cdr())
                 && _lambda.p(((pair)q.cdr()).car()),
                 "value must be list, it's CAR must be lambda.");
          if (sym_mouse_clicked.eq(q.car()))
            {
              mouse_clicked = (pair)q.cdr();
            }
          else if (sym_mouse_pressed.eq(q.car()))
            {
              mouse_pressed = (pair)q.cdr();
            }
          else if (sym_mouse_released.eq(q.car()))
            {
              mouse_released = (pair)q.cdr();
            }
          else if (sym_mouse_entered.eq(q.car()))
            {
              mouse_entered = (pair)q.cdr();
            }
          else if (sym_mouse_exited.eq(q.car()))
            {
              mouse_exited = (pair)q.cdr();
            }
          else
            {
              // Any symbol other than the five event names fails construction, so a typo in a key
              // is caught here rather than ignored.
              throw new sc_exception ("unknown mouse event.");
            }
        }
    }
  public void
  mouseClicked (MouseEvent e)
    {
      // In each of the five callbacks the MouseEvent is not passed to the Scheme code. The catch
      // is needed because listener methods cannot throw the checked sc_exception.
      try
        {
          env.eval(mouse_clicked,th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
  public void
  mousePressed (MouseEvent e)
    {
      try
        {
          env.eval(mouse_pressed,th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
  public void
  mouseReleased (MouseEvent e)
    {
      try
        {
          env.eval(mouse_released,th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
  public void
  mouseEntered (MouseEvent e)
    {
      try
        {
          env.eval(mouse_entered,th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
  public void
  mouseExited (MouseEvent e)
    {
      try
        {
          env.eval(mouse_exited,th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
}
