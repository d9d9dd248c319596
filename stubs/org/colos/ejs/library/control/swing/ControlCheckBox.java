package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

/**
 * Stand-in for EJS's ControlCheckBox: a JCheckBox bound to a boolean variable; a click runs
 * its action, then actionon or actionoff.
 */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox checkBox;

  public ControlCheckBox() {
    super(new JCheckBox());
    checkBox = (JCheckBox) component;
    checkBox.addActionListener(event -> {
      boolean selected = checkBox.isSelected();
      if (userChange("variable", selected)) runActions("action", selected ? "actionon" : "actionoff");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable" : checkBox.setSelected(toBoolean(value)); break;
      case "selected" :
        checkBox.setSelected(toBoolean(value));
        initialValue("variable", toBoolean(value));
        break;
      case "text" : checkBox.setText(value.toString()); break;
      default : super.setValue(property, value);
    }
  }
}
