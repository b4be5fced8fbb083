package net.obsara.scmlib2.gui;

import java.awt.Graphics;

import javax.swing.JPanel;

import net.obsara.scmlib2._lambda;
import net.obsara.scmlib2.environ;
import net.obsara.scmlib2.pair;
import net.obsara.scmlib2.sc_exception;
import net.obsara.scmlib2.thread;

/**
 * A JPanel that paints as a JPanel does, then calls the paint lambda with a graphics datum of the
 * same Graphics, in the environment and thread that made the panel.
 */
class jpanel extends JPanel {
  _lambda lpaint;
  environ env;
  thread th;

  jpanel (_lambda lpaint,environ env,thread th)
    {
      this.lpaint = lpaint;
      this.env = env;
      this.th = th;
    }

  /**
   * paintComponent cannot throw checked exceptions, so a failing lambda is printed to stderr, as
   * mouse_adaptor does.
   */
  protected void
  paintComponent (Graphics g)
    {
      super.paintComponent(g);
      try
        {
          env.eval(new pair(lpaint,new pair(new graphics(g),null)),th);
        }
      catch (sc_exception sce)
        {
          sce.printStackTrace(System.err);
        }
    }
}
