package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/**
 * Stand-in for EJS's ControlPanel: a JPanel that holds other elements.
 */
public class ControlPanel extends ControlSwingElement {
  public ControlPanel() { super(new JPanel()); }
}
