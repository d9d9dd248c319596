package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;

/**
 * Stand-in for EJS's ControlFrame: a JFrame that holds other elements. When the window is closed,
 * its onExit action runs, and with exit the program ends.
 */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame;
  private boolean embedded = false;
  private boolean exit = false;

  public ControlFrame() {
    this(new JFrame());
  }

  private ControlFrame(JFrame frame) {
    super((JComponent) frame.getContentPane());
    this.frame = frame;
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runActions("onexit");
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /**
   * The window's content is shown by a caller: the window itself stays hidden.
   * @return the content
   */
  public Container embed() {
    embedded = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }

  @Override
  protected void setValue(String property, Object value) {
    String[] parts = value.toString().split(",");
    switch (property) {
      case "title" : frame.setTitle(value.toString()); break;
      case "resizable" : frame.setResizable(toBoolean(value)); break;
      case "exit" : exit = toBoolean(value); break;
      case "visible" : frame.setVisible(toBoolean(value) && !embedded); break;
      case "size" : frame.setSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())); break;
      case "location" :
        Point origin = EjsControl.getScreenOrigin();
        frame.setLocation(origin.x+Integer.parseInt(parts[0].trim()), origin.y+Integer.parseInt(parts[1].trim()));
        break;
      default : super.setValue(property, value);
    }
  }
}
