/*
 * Checks the two ways the model's main-window content is handed to a caller instead of opening its
 * own "Gravitational lensing" window: getModelPane, whose pane goes into a caller's frame, and the
 * applet shown by AppletHost. Each test shows the content, expects six PlottingPanel2D
 * descendants, checks that no frame with that title is showing, and types a mass to see the field
 * rewritten as "M = 8".
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import appletviewer.AppletHost;

/**
 * The two starts that hand the main window's content to a caller: getModelPane and the applet.
 */
class EmbeddingTest {

  /**
   * Depth first: a match that is also a Container is both added and searched, so matches at every
   * depth come back; the container passed in is not itself tested.
   */
  static List<Component> find(Container container, Class<?> type) {
    List<Component> found = new ArrayList<Component>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(component);
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  static boolean mainWindowShowing() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && "Gravitational lensing".equals(frame.getTitle())) return true;
    }
    return false;
  }

  /**
   * Types into the mass field that shows.
   * @return the field's text after Enter
   */
  static String typeMass(Container container, String text) throws Exception {
    for (Component field : find(container, JTextField.class)) {
      // A matching field that is not showing is skipped; the first showing one is used.
      if ("The mass of the lens".equals(((JTextField) field).getToolTipText()) && field.isShowing()) {
        Gravitational_Lensing_EnTest.type((JTextField) field, text);
        return ((JTextField) field).getText();
      }
    }
    // Null when no such field shows, so the caller's assertEquals fails rather than throwing.
    return null;
  }

  @Test
  void theModelPaneHoldsTheViewWithoutItsWindow() throws Exception {
    JFrame frame = new JFrame("Caller");
    JComponent pane = Gravitational_Lensing_En.getModelPane(new String[0], frame);
    Gravitational_Lensing_EnTest.onEdt(() -> {
      frame.setContentPane(pane);
      frame.pack();
      frame.setVisible(true);
    });
    assertEquals(6, find(pane, PlottingPanel2D.class).size());
    assertFalse(mainWindowShowing());
    assertEquals("M = 8", typeMass(pane, "8"));
    frame.dispose();
  }

  @Test
  void theAppletHoldsTheViewAndWorks() throws Exception {
    Gravitational_Lensing_EnApplet applet = new Gravitational_Lensing_EnApplet();
    JFrame frame = new AppletHost(new String[0]).show(applet);
    assertTrue(applet.isShowing());
    assertEquals(6, find(applet.getContentPane(), PlottingPanel2D.class).size());
    assertFalse(mainWindowShowing());
    assertEquals("M = 8", typeMass(applet.getContentPane(), "8"));
    frame.dispose();
    // dispose() does not fire windowClosing, so AppletHost's listener never stops the applet; the
    // test stops it itself.
    applet.stop();
  }
}
