package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

/**
 * Stand-in for EJS's ControlComboBox: a JComboBox whose chosen option is a String variable.
 */
public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> comboBox;
  private boolean setting = false; // the program, not the user, changes the choice

  @SuppressWarnings("unchecked")
  public ControlComboBox() {
    super(new JComboBox<String>());
    comboBox = (JComboBox<String>) component;
    comboBox.addActionListener(event -> {
      if (!setting && userChange("variable", comboBox.getSelectedItem())) runActions("action");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    setting = true;
    switch (property) {
      case "options" :
        Object selected = comboBox.getSelectedItem();
        comboBox.removeAllItems();
        for (String option : value.toString().split(";")) comboBox.addItem(option);
        if (selected!=null) comboBox.setSelectedItem(selected);
        break;
      case "variable" : comboBox.setSelectedItem(value); break;
      case "editable" : comboBox.setEditable(toBoolean(value)); break;
      default : super.setValue(property, value);
    }
    setting = false;
  }
}
