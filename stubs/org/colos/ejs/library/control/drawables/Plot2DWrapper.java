package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for EJS's Plot2DWrapper: a scalar field z[i][j] over [minimumX, maximumX] x [minimumY, maximumY],
 * coloured in levels along a hue ramp from minimumZ to maximumZ, in the floor colour under minimumZ.
 */
public class Plot2DWrapper extends Element {
  public double[][] z;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, minimumZ = -1, maximumZ = 1;
  public int levels = 16;
  public Color floorColor = Color.DARK_GRAY;

  /**
   * @return the colour of a value
   */
  private Color getColor(double value) {
    if (value<minimumZ) return floorColor;
    double level = Math.min(levels-1, Math.floor((value-minimumZ)/(maximumZ-minimumZ)*levels));
    return Color.getHSBColor((float) (0.8*(1-level/(levels-1))), 1f, 1f);
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (z==null || z.length<2 || z[0].length<2) return;
    int nx = z.length, ny = z[0].length;
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_ARGB);
    for (int i = 0; i<nx; i++) {
      for (int j = 0; j<ny; j++) image.setRGB(i, ny-1-j, getColor(z[i][j]).getRGB());
    }
    // each value lies at the centre of its cell
    double cellX = (maximumX-minimumX)/(nx-1), cellY = (maximumY-minimumY)/(ny-1);
    int left = (int) Math.round(panel.toPixelX(minimumX-cellX/2)), top = (int) Math.round(panel.toPixelY(maximumY+cellY/2));
    int right = (int) Math.round(panel.toPixelX(maximumX+cellX/2)), bottom = (int) Math.round(panel.toPixelY(minimumY-cellY/2));
    g.drawImage(image, left, top, right-left, bottom-top, null);
  }
}
