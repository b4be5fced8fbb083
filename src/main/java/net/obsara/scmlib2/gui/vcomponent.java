package net.obsara.scmlib2.gui;

import java.awt.Component;

/**
 * A datum that stands for an AWT component: repaint, set-bounds and set-focusable take any one.
 */
public interface vcomponent {
  Component getComponent ();
  void repaint ();
}
