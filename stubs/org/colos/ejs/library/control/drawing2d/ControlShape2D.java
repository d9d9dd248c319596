package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/**
 * Stand-in for EJS's ControlShape2D: an ElementShape in a plotting panel. When the user drags it,
 * its x and y variables follow the pointer, dragAction runs at each move and releaseAction when
 * it is let go.
 */
public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape;

  public ControlShape2D() {
    super(new ElementShape());
    shape = (ElementShape) element;
    shape.interaction = released -> {
      if (released) runActions("releaseaction");
      else if (userChange("x", shape.x) && userChange("y", shape.y)) runActions("dragaction");
    };
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "scalex" : shape.scaleX = toDouble(value); break;
      case "scaley" : shape.scaleY = toDouble(value); break;
      case "style" : shape.ellipse = "ELLIPSE".equals(value); break;
      case "fillColor" : shape.fillColor = toColor(value); break;
      case "enabledPosition" : shape.movable = "ENABLED_ANY".equals(value); break;
      default : super.setValue(property, value);
    }
  }
}
