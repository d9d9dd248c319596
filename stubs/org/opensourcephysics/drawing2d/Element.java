package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Stand-in for Open Source Physics' 2D Element: something drawn in a plotting panel at a
 * position and size in world units.
 */
public abstract class Element {
  public double x = 0, y = 0, sizeX = 1, sizeY = 1;
  public Color lineColor = Color.BLACK;
  public float lineWidth = 1;
  private boolean visible = true;

  public void setVisible(boolean visible) { this.visible = visible; }

  public boolean isVisible() { return visible; }

  /** Draws the element in the panel's world coordinates. */
  public abstract void draw(PlottingPanel2D panel, Graphics2D g);
}
