package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.function.Consumer;

/**
 * Stand-in for Open Source Physics' ElementShape: an ellipse or a rectangle centred at (x, y),
 * of size sizeX*scaleX by sizeY*scaleY (a negative size draws mirrored); if movable, the user
 * drags it in its panel.
 */
public class ElementShape extends Element {
  public Color fillColor = Color.BLUE;
  public double scaleX = 1, scaleY = 1;
  public boolean ellipse = true;
  public boolean movable = false;
  /** Told false at each move of a drag and true when the shape is let go. */
  public Consumer<Boolean> interaction = released -> { };

  /**
   * @return the shape in the panel's pixels
   */
  Shape getPixelShape(PlottingPanel2D panel) {
    double width = Math.abs(panel.toPixelX(x+sizeX*scaleX/2)-panel.toPixelX(x-sizeX*scaleX/2));
    double height = Math.abs(panel.toPixelY(y+sizeY*scaleY/2)-panel.toPixelY(y-sizeY*scaleY/2));
    double left = panel.toPixelX(x)-width/2, top = panel.toPixelY(y)-height/2;
    if (ellipse) return new Ellipse2D.Double(left, top, width, height);
    return new Rectangle2D.Double(left, top, width, height);
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    Shape shape = getPixelShape(panel);
    if (fillColor!=null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor!=null) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(shape);
    }
  }
}
