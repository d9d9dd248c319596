/*
 * Each test builds a fresh model and reaches its widgets through the model's _view, drives them on
 * the Swing event thread, then reads model fields and widget state; after each test _onExit
 * disposes the windows. The helpers type text and fire Enter, pick an entry in the type chooser,
 * dispatch synthetic button-1 mouse events at world coordinates, and paint a panel off screen to
 * sample a pixel. A test that rebuilds the model must exit the old one first, so that the exit
 * after the test disposes only the new one.
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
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
    // The static setup runs with the same empty arguments before each model is constructed.
    Gravitational_Lensing_En._common_initialization(arguments);
    model = new Gravitational_Lensing_En(arguments);
    view = model._view;
  }

  @AfterEach
  void exit() {
    // In the stub Model this hands on to the simulation's onExit, which disposes the listed
    // windows and frees the model.
    model._onExit();
  }

  static void onEdt(Runnable runnable) throws Exception {
    // Blocks until the runnable has run on the event thread, so the assertions that follow see its
    // effects; calling it from the event thread itself throws an Error.
    SwingUtilities.invokeAndWait(runnable);
  }

  static void type(JTextField field, String text) throws Exception {
    onEdt(() -> {
      field.setText(text);
      // setText alone fires no action; postActionEvent notifies the field's ActionListeners just
      // as pressing Enter does.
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
    // At the start M is 4 and zetaE is √40 ≈ 6.32; the next test gets √80 for M = 8, so zetaE² is
    // ten times M in both cases.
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
    // A bare number is accepted as well as "M = 8". The pairs Dd 3 → Ds 5 and, further down, Dd
    // 2.5 → Ds 4.5 both differ by 2.
    type(view.PM2_Dd, "3");
    assertEquals(3, model.Dd, 1e-9);
    assertEquals("Ds = 5", view.PM2_Ds.getText());
    // under a locale whose decimal separator is a comma, the fields still read and show a decimal point
    model._onExit();
    Locale locale = Locale.getDefault(Locale.Category.FORMAT);
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    try {
      start();
    } finally {
      // The locale is restored right after construction and even if start() throws, so only what
      // the model sets up while it is being built runs under German formatting.
      Locale.setDefault(Locale.Category.FORMAT, locale);
    }
    type(view.PM2_Dd, "Dd = 2.5");
    assertEquals(2.5, model.Dd, 1e-9);
    assertEquals("Ds = 4.5", view.PM2_Ds.getText());
  }

  @Test
  void textThatIsNoNumberChangesNothingAndMarksTheField() throws Exception {
    Color background = view.PM2_M.getBackground();
    // The text is not a number: M, zetaE and the text as typed all stay, and only the background
    // changes; a valid entry afterwards brings the original background back.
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
    // The value 1-2a+a²-b² is (1-a)²-b², so being zero within 1e-4 makes zetaCrit a root; the
    // range check puts it between a fifth of zetaEs and zetaEs.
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
    // One click clears model.change and hides both the caustic and the critical curve; a second
    // click shows them again.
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
    // Index 339 gives x ≈ 6.99 and index 210 gives y ≈ 0.53, so s ≈ 7.01 and s⁴ ≈ 2417;
    // 2417/(2417-1600) ≈ 2.96, so with colours on the cell holds ln ≈ 1.08 instead of 2.3.
    assertEquals(Math.log(Math.abs(Math.pow(s, 4)/(Math.pow(s, 4)-1600))), model.o[339][210], 1e-9);
  }

  static void mouse(PlottingPanel2D panel, int id, double x, double y) throws Exception {
    // World coordinates go through the panel's toPixelX/toPixelY and are rounded, so a point read
    // back is off by up to one pixel; the events go straight to the panel, so no real mouse is
    // involved.
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
      (int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1)));
  }

  static Color colorAt(PlottingPanel2D panel, double x, double y) throws Exception {
    // The window is validated first so the panel has its laid-out size; the panel is then painted
    // into an image of that size, and the pixel at the world point is read.
    onEdt(() -> SwingUtilities.getWindowAncestor(panel).validate());
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> panel.paint(image.getGraphics()));
    return new Color(image.getRGB((int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y))));
  }

  @Test
  void draggingTheSourceMovesItAndItsImages() throws Exception {
    double zeta1x = model.zeta1x;
    mouse(view.PM_SourcePlane, MouseEvent.MOUSE_PRESSED, 2, 3);
    mouse(view.PM_SourcePlane, MouseEvent.MOUSE_DRAGGED, -4, 5);
    mouse(view.PM_SourcePlane, MouseEvent.MOUSE_RELEASED, -4, 5);
    // The 0.1 tolerance absorbs the pixel rounding in mouse().
    assertEquals(-4, model.betax, 0.1);
    assertEquals(5, model.betay, 0.1);
    // Moving the source from x = 2 to x = -4 moves the first image from the positive to the
    // negative side.
    assertTrue(model.zeta1x<0 && zeta1x>0);
    assertTrue(view.PM2_Betax.getText().startsWith("\u03B2x = -"));
    assertEquals(Color.YELLOW, colorAt(view.PM_LensPlane, model.zeta1x, model.zeta1y));
  }

  @Test
  void zoomSlidersSetThePlanesRanges() throws Exception {
    onEdt(() -> view.PM_Zoom.setValue(view.PM_Zoom.getMaximum()));
    // At the slider's maximum, zoom is 30 and both planes span -30 to 30.
    assertEquals(30, model.zoom, 1e-9);
    assertEquals(-30, view.PM_LensPlane.minimumX, 1e-9);
    assertEquals(30, view.PM_SourcePlane.maximumY, 1e-9);
    choose(view, "Elliptical source");
    onEdt(() -> view.ES_Zoom.setValue(view.ES_Zoom.getMaximum()));
    assertEquals(-30, view.ES_LensPlane.minimumX, 1e-9);
    choose(view, "Softened sphere lens");
    onEdt(() -> view.SS_Zoom.setValue(view.SS_Zoom.getMinimum()));
    assertEquals(1, model.xxmax, 1e-9);
    assertEquals(-1, view.SS_SourcePlane.minimumX, 1e-9);
    // With the zoom at its minimum the planes span -1 to 1, and every sampled cell, including
    // zz[0][199], holds the inside value 0.6.
    assertEquals(0.6, model.zz[0][199], 1e-9); // the whole window lies in the source now
  }

  @Test
  void theEllipticalSourcesImagesAreLitAndTheRestIsFloor() throws Exception {
    choose(view, "Elliptical source");
    Color floor = new Color(0, 0, 192);
    assertNotEquals(floor, colorAt(view.ES_LensPlane, 7, 0.5));
    assertEquals(floor, colorAt(view.ES_LensPlane, 2, 0.5));
    assertNotEquals(floor, colorAt(view.ES_SourcePlane, 2, 0.5));
    assertEquals(floor, colorAt(view.ES_SourcePlane, 5, 0.5));
  }

  @Test
  void theDescriptionOpensTheSixPages() throws Exception {
    String[] pages = { "Introduction", "Gravitational lensing", "PM lens and PM source", "PM lens and ES", "SIS lens and ES", "Author" };
    // In the stub EjsControl, getComponent gives the window's content pane, which
    // addElementsMenuEntries gave this menu; item 0 is "Description".
    JPopupMenu menu = ((JComponent) view.getComponent("GravitationalLensing")).getComponentPopupMenu();
    // JDialog(owner, title) is modeless, so showDescription returns and onEdt does not block while
    // the dialog shows.
    onEdt(() -> ((JMenuItem) menu.getComponent(0)).doClick());
    JDialog dialog = null;
    // The last showing JDialog is taken; if none shows, dialog stays null and the next line throws
    // a NullPointerException.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
    }
    assertEquals("Description", dialog.getTitle());
    // showDescription sizes the dialog to the first page that was added, so 989 comes from the
    // first description page.
    assertEquals(989, dialog.getWidth());
    JTabbedPane tabs = (JTabbedPane) dialog.getContentPane().getComponent(0);
    assertEquals(6, tabs.getTabCount());
    for (int i = 0; i<6; i++) {
      assertEquals(pages[i], tabs.getTitleAt(i));
      JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
      // Each page's document text, trimmed, must equal its tab title.
      assertEquals(pages[i], page.getDocument().getText(0, page.getDocument().getLength()).trim());
    }
    dialog.dispose();
  }

  @Test
  void resetKeepsTheChosenTypeAndBringsBackItsDefaults() throws Exception {
    choose(view, "Elliptical source");
    type(view.ES2_a, "5");
    // Index 279 lies at x = -10 + 279·20/399 ≈ 3.98, inside a radius of 5 but outside the default
    // radius of 3, so after the reset the cell reads -2.
    assertEquals(0.52, model.z[279][200], 1e-9); // x = 4 lies in the source of radius 5
    onEdt(() -> view.Reset.doClick());
    assertEquals(1, model.type);
    assertEquals("Elliptical source", view.Types.getSelectedItem());
    assertTrue(view.ExtendedSource.isVisible());
    assertFalse(view.PointMass.isVisible());
    assertEquals(3, model.a, 1e-9);
    assertEquals("Radiusx = 3", view.ES2_a.getText());
    assertEquals(-2, model.z[279][200], 1e-9);
    assertEquals(0.52, model.z[200][200], 1e-9);
  }

  @Test
  void aPageSwitchedOffNoLongerRuns() throws Exception {
    choose(view, "Elliptical source");
    model._setPageEnabled("Elliptical", false);
    onEdt(() -> view.ES_Zoom.setValue(view.ES_Zoom.getMaximum()));
    // With the page off, the zoom still sets xmax to 30 but xmin stays at -10; after the page is
    // enabled again, _initialize brings xmin to -30.
    assertEquals(30, model.xmax, 1e-9);
    assertEquals(-10, model.xmin, 1e-9);
    model._setPageEnabled("Elliptical", true);
    model._initialize();
    assertEquals(-30, model.xmin, 1e-9);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // An unknown page name prints a warning to System.out, so the stream is swapped for a buffer
    // and restored before the assertion.
    System.setOut(new PrintStream(printed));
    model._setPageEnabled("Lens", false);
    System.setOut(out);
    assertEquals("_setPageEnabled() warning. Page not found: Lens", printed.toString().trim());
  }
}
