package net.obsara.scmlib2.gui;

import java.awt.LayoutManager;

/**
 * A datum that gives the layout manager that set-layout installs.
 */
public interface vlayout {
  LayoutManager getLayoutManager ();
}
