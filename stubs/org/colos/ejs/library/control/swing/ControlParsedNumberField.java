package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

/**
 * Stand-in for EJS's ControlParsedNumberField: a JTextField showing a double variable in its
 * format. Enter reads the text as shown ("M = 8") or as a plain number ("8"); text that is no
 * number changes nothing and turns the field red until a number is read.
 */
public class ControlParsedNumberField extends ControlSwingElement {
  private static final Color ERROR_COLOR = new Color(255, 160, 160);
  private final JTextField field;
  private DecimalFormat format = new DecimalFormat("0.###");
  private double value = 0;
  private Color background = null; // the background while no error is shown

  public ControlParsedNumberField() {
    super(new JTextField());
    field = (JTextField) component;
    field.addActionListener(event -> read());
  }

  private void read() {
    String text = field.getText().trim();
    ParsePosition position = new ParsePosition(0);
    Number number = format.parse(text, position);
    if (number==null || position.getIndex()!=text.length()) {
      try {
        number = Double.valueOf(text);
      } catch (NumberFormatException exc) {
        if (background==null) background = field.getBackground();
        field.setBackground(ERROR_COLOR);
        return;
      }
    }
    show(number.doubleValue());
    if (userChange("variable", value)) runActions("action");
  }

  private void show(double newValue) {
    value = newValue;
    field.setText(format.format(value));
    if (background!=null) field.setBackground(background);
    background = null;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable" : show(toDouble(value)); break;
      case "format" :
        format = new DecimalFormat(toGreek(value));
        format.setNegativePrefix(format.getPositivePrefix()+"-"); // "x = -1", not "-x = 1"
        show(this.value);
        break;
      case "editable" : field.setEditable(toBoolean(value)); break;
      case "background" :
        if (background==null) super.setValue(property, value);
        else background = toColor(value);
        break;
      default : super.setValue(property, value);
    }
  }
}
