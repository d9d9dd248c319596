package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

/**
 * Stand-in for EJS's ControlSlider: a JSliderDouble bound to a double variable; dragaction runs
 * while the knob moves, action when it is let go.
 */
public class ControlSlider extends ControlSwingElement {
  private final JSliderDouble slider;
  private double value = 0, minimum = 0, maximum = 1;
  private boolean setting = false; // the program, not the user, moves the knob

  public ControlSlider() {
    super(new JSliderDouble());
    slider = (JSliderDouble) component;
    slider.addChangeListener(event -> {
      if (setting) return;
      double newValue = slider.getDoubleValue();
      if (newValue!=value) {
        value = newValue;
        if (!userChange("variable", value)) return;
        runActions("dragaction");
      }
      if (!slider.getValueIsAdjusting()) runActions("action");
    });
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable" : this.value = toDouble(value); break;
      case "value" :
        this.value = toDouble(value);
        initialValue("variable", this.value);
        break;
      case "minimum" : minimum = toDouble(value); break;
      case "maximum" : maximum = toDouble(value); break;
      case "orientation" :
        slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default :
        super.setValue(property, value);
        return;
    }
    setting = true;
    slider.setDoubleRange(minimum, maximum);
    slider.setDoubleValue(this.value);
    setting = false;
  }
}
