package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Drives the model through its view as the program joins them: typing, clicking, choosing and dragging.
 */
class Gravitational_Lensing_EnTest {
  private Gravitational_Lensing_En model;
  private Gravitational_Lensing_EnView view;

  @BeforeEach
  void start() {
    String[] arguments = new String[0];
    Gravitational_Lensing_En._common_initialization(arguments);
    model = new Gravitational_Lensing_En(arguments);
    view = model._view;
  }

  @AfterEach
  void exit() {
    model._onExit();
  }

  static void onEdt(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  static void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void choose(Gravitational_Lensing_EnView view, String type) throws Exception {
    onEdt(() -> view.Types.setSelectedItem(type));
  }

  @Test
  void startsOnThePointMassView() {
    JFrame window = (JFrame) view.GravitationalLensing;
    assertTrue(window.isShowing());
    assertEquals("Gravitational lensing", window.getTitle());
    assertEquals(940, window.getWidth());
    assertEquals(570, window.getHeight());
    assertEquals("\u03B2x = 2", view.PM2_Betax.getText());
    assertEquals("\u03B2y = 3", view.PM2_Betay.getText());
    assertEquals("M = 4", view.PM2_M.getText());
    assertEquals("Ds = 4", view.PM2_Ds.getText());
    assertTrue(view.PM2_Selector.isSelected());
    assertEquals("Point mass", view.Types.getSelectedItem());
    assertTrue(view.PointMass.isVisible());
    assertFalse(view.ExtendedSource.isVisible());
    assertEquals(Math.sqrt(40), model.zetaE, 1e-9);
    assertEquals(10, model.zoom, 1e-9);
  }

  @Test
  void aTypedMassMovesTheImagesAndATypedDistanceChangesDs() throws Exception {
    double zeta1x = model.zeta1x, mu1 = model.mu1;
    type(view.PM2_M, "M = 8");
    assertEquals(Math.sqrt(80), model.zetaE, 1e-9);
    assertNotEquals(zeta1x, model.zeta1x);
    assertNotEquals(mu1, model.mu1);
    assertEquals("M = 8", view.PM2_M.getText());
    type(view.PM2_Dd, "3");
    assertEquals(3, model.Dd, 1e-9);
    assertEquals("Ds = 5", view.PM2_Ds.getText());
  }

  @Test
  void textThatIsNoNumberChangesNothingAndMarksTheField() throws Exception {
    Color background = view.PM2_M.getBackground();
    type(view.PM2_M, "M = many");
    assertEquals(4, model.M, 1e-9);
    assertEquals(Math.sqrt(40), model.zetaE, 1e-9);
    assertEquals("M = many", view.PM2_M.getText());
    assertNotEquals(background, view.PM2_M.getBackground());
    type(view.PM2_M, "5");
    assertEquals(5, model.M, 1e-9);
    assertEquals(background, view.PM2_M.getBackground());
  }

  @Test
  void theTypeChooserShowsEachLensAndSource() throws Exception {
    choose(view, "Elliptical source");
    assertEquals(1, model.type);
    assertTrue(view.ExtendedSource.isVisible() && view.ExtendedSource2.isVisible());
    assertFalse(view.PointMass.isVisible() || view.PointMass2.isVisible());
    assertEquals(0.52, model.z[200][200], 1e-9);
    choose(view, "Softened sphere lens");
    assertEquals(2, model.type);
    assertTrue(view.SoftenedSphere.isVisible() && view.SoftenedSphere2.isVisible());
    assertFalse(view.ExtendedSource.isVisible());
    assertEquals("\u03B8c = 15", view.SS2_zetaC.getText());
    // the radial critical curve: where the Jacobian of the lens equation vanishes
    double zetaC = model.zetaC, w = model.w, x = model.zetaCrit;
    double a = w*(2*zetaC*zetaC+x*x)/(2*Math.pow(zetaC*zetaC+x*x, 1.5)), b = w*x*x/(2*Math.pow(zetaC*zetaC+x*x, 1.5));
    assertTrue(x>model.zetaEs/5 && x<model.zetaEs);
    assertEquals(0, 1-2*a+a*a-b*b, 1e-4);
    choose(view, "Point mass");
    assertEquals(0, model.type);
    assertTrue(view.PointMass.isVisible());
    assertFalse(view.SoftenedSphere.isVisible());
  }

  @Test
  void checkBoxesHideTheCurvesAndColourTheImages() throws Exception {
    onEdt(() -> view.PM2_Selector.doClick());
    assertFalse(model.change);
    assertFalse(view.PM_Caustic.isVisible() || view.PM_CriticalCurve.isVisible());
    onEdt(() -> view.PM2_Selector.doClick());
    assertTrue(view.PM_Caustic.isVisible() && view.PM_CriticalCurve.isVisible());
    choose(view, "Elliptical source");
    assertEquals(2.3, model.o[339][210], 1e-9);
    onEdt(() -> view.ES2_SelectorColors.doClick());
    assertTrue(model.colors);
    double s = Math.hypot(-10+339*20.0/399, -10+210*20.0/399);
    assertEquals(Math.log(Math.abs(Math.pow(s, 4)/(Math.pow(s, 4)-1600))), model.o[339][210], 1e-9);
  }
}
