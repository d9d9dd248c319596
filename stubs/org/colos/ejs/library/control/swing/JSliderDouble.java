package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/**
 * Stand-in for EJS's JSliderDouble: a JSlider over a range of doubles, in a thousand steps.
 */
@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleRange(double minimum, double maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public double getDoubleValue() { return minimum+(maximum-minimum)*getValue()/STEPS; }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value-minimum)*STEPS/(maximum-minimum)));
  }
}
