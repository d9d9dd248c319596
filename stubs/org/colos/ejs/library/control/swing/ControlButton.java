package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for EJS's ControlButton: a JButton that runs its action when pressed.
 */
public class ControlButton extends ControlSwingElement {
  private final JButton button;

  public ControlButton() {
    super(new JButton());
    button = (JButton) component;
    button.addActionListener(event -> runActions("action"));
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "image" :
        URL url = ResourceLoader.getResource(value.toString());
        button.setIcon((url==null) ? null : new ImageIcon(url));
        break;
      default : super.setValue(property, value); // alignment: a JButton is centred already
    }
  }
}
