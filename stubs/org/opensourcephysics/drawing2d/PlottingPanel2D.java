/*
 * Maps a world window linearly to pixels inside fixed margins, with y flipped, and when square is
 * set letterboxes it to keep one scale on both axes. Painting fills and clips the window, draws
 * light gray axes through zero, then each visible element in the order added, and finally the
 * border, range labels and titles outside the clip. A left press picks the last visible movable
 * shape whose pixel bounds contain the point. Dragging moves it to the pointer and calls its
 * interaction with false, and release calls it with true.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Stand-in for Open Source Physics' PlottingPanel2D: a panel that shows a window of the world,
 * with its title, axis titles and axes, draws its elements in the order added, and lets the
 * user drag its movable shapes.
 */
@SuppressWarnings("serial")
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 45, RIGHT = 15, TOP = 30, BOTTOM = 40;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square = false, showAxes = true;
  public String title = "", titleX = "", titleY = "";
  public Font titleFont = new Font("Dialog", Font.BOLD, 14);
  public Color interiorBackground = Color.WHITE;
  private final List<Element> elements = new ArrayList<Element>();
  private ElementShape dragged = null;

  public PlottingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        if (!SwingUtilities.isLeftMouseButton(event)) return;
        for (Element element : elements) {
          if (element instanceof ElementShape && element.isVisible() && ((ElementShape) element).movable
              && ((ElementShape) element).getPixelShape(PlottingPanel2D.this).getBounds2D().contains(event.getX(), event.getY())) {
            dragged = (ElementShape) element;
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragged==null) return;
        dragged.x = toWorldX(event.getX());
        dragged.y = toWorldY(event.getY());
        dragged.interaction.accept(false);
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (dragged!=null) dragged.interaction.accept(true);
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) { elements.add(element); }

  /**
   * @return the window of the world, in pixels
   */
  private Rectangle box() {
    Rectangle box = new Rectangle(LEFT, TOP, Math.max(1, getWidth()-LEFT-RIGHT), Math.max(1, getHeight()-TOP-BOTTOM));
    if (!square) return box;
    double scale = Math.min(box.width/(maximumX-minimumX), box.height/(maximumY-minimumY));
    int width = (int) Math.round(scale*(maximumX-minimumX)), height = (int) Math.round(scale*(maximumY-minimumY));
    return new Rectangle(box.x+(box.width-width)/2, box.y+(box.height-height)/2, width, height);
  }

  public double toPixelX(double x) {
    Rectangle box = box();
    return box.x+(x-minimumX)*box.width/(maximumX-minimumX);
  }

  public double toPixelY(double y) {
    Rectangle box = box();
    return box.y+box.height-(y-minimumY)*box.height/(maximumY-minimumY);
  }

  private double toWorldX(double pixel) {
    Rectangle box = box();
    return minimumX+(pixel-box.x)*(maximumX-minimumX)/box.width;
  }

  private double toWorldY(double pixel) {
    Rectangle box = box();
    return minimumY+(box.y+box.height-pixel)*(maximumY-minimumY)/box.height;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    if (!(maximumX>minimumX && maximumY>minimumY)) return; // no window of the world to show yet
    Rectangle box = box();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(interiorBackground);
    g.fill(box);
    g.clip(box);
    g.setColor(Color.LIGHT_GRAY);
    if (showAxes) {
      g.drawLine(box.x, (int) toPixelY(0), box.x+box.width, (int) toPixelY(0));
      g.drawLine((int) toPixelX(0), box.y, (int) toPixelX(0), box.y+box.height);
    }
    for (Element element : elements) {
      if (element.isVisible()) element.draw(this, g);
    }
    g.dispose();
    graphics.setColor(Color.BLACK);
    graphics.drawRect(box.x, box.y, box.width, box.height);
    DecimalFormat format = new DecimalFormat("0.##");
    graphics.drawString(format.format(minimumX), box.x, box.y+box.height+14);
    String text = format.format(maximumX);
    graphics.drawString(text, box.x+box.width-graphics.getFontMetrics().stringWidth(text), box.y+box.height+14);
    graphics.drawString(titleX, box.x+box.width/2, box.y+box.height+28);
    text = format.format(minimumY);
    graphics.drawString(text, box.x-4-graphics.getFontMetrics().stringWidth(text), box.y+box.height);
    text = format.format(maximumY);
    graphics.drawString(text, box.x-4-graphics.getFontMetrics().stringWidth(text), box.y+10);
    graphics.drawString(titleY, box.x-4-graphics.getFontMetrics().stringWidth(titleY), box.y+box.height/2);
    graphics.setFont(titleFont);
    graphics.drawString(title, (getWidth()-graphics.getFontMetrics().stringWidth(title))/2, TOP-8);
  }
}
