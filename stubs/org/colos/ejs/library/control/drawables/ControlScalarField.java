package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for EJS's ControlScalarField: a Plot2DWrapper in a plotting panel.
 */
public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "z" : field.z = (double[][]) value; break;
      case "minimumX" : field.minimumX = toDouble(value); break;
      case "maximumX" : field.maximumX = toDouble(value); break;
      case "minimumY" : field.minimumY = toDouble(value); break;
      case "maximumY" : field.maximumY = toDouble(value); break;
      case "minimumZ" : field.minimumZ = toDouble(value); break;
      case "maximumZ" : field.maximumZ = toDouble(value); break;
      case "levels" : field.levels = (int) toDouble(value); break;
      case "floorcolor" : field.floorColor = toColor(value); break;
      case "visible" : field.setVisible(toBoolean(value)); break;
      default : // the colour mode is always the spectrum; legend and grid are not drawn
    }
  }
}
