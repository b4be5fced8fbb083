package net.obsara.scmlib2.gui;

import java.awt.Container;

/**
 * A datum that holds other components: set-background and set-layout take any one.
 */
public interface vcontainer {
  Container getContainer ();
}
