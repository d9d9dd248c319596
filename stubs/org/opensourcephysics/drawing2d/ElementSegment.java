package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Stand-in for Open Source Physics' ElementSegment: a segment from (x, y) to (x+sizeX, y+sizeY);
 * one of length 0 shows as a dot.
 */
public class ElementSegment extends Element {
  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (lineColor==null) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    g.draw(new Line2D.Double(panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x+sizeX), panel.toPixelY(y+sizeY)));
  }
}
