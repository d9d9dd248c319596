package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for EJS's ControlElement2D: the properties that the 2D elements of a plotting panel share.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x" : element.x = toDouble(value); break;
      case "y" : element.y = toDouble(value); break;
      case "sizeX" : element.sizeX = toDouble(value); break;
      case "sizeY" : element.sizeY = toDouble(value); break;
      case "lineColor" : element.lineColor = toColor(value); break;
      case "lineWidth" : element.lineWidth = (float) toDouble(value); break;
      case "visible" : element.setVisible(toBoolean(value)); break;
      default : // other properties don't change what these stand-ins draw
    }
  }
}
