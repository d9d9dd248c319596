package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for EJS's LauncherApplet: an applet that shows a model's main window inside itself.
 */
@SuppressWarnings({"serial", "removal"})
public abstract class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** Subclasses build their model here. */
  @Override
  public void init() { }

  public abstract void _reset();

  public abstract void _initialize();

  /**
   * @return the frame that holds the applet, or null
   */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return (window instanceof Frame) ? (Frame) window : null;
  }

  /**
   * Puts the content of a model's window into the applet and keeps the window hidden.
   */
  public void captureWindow(Model model, String name) {
    setContentPane(((ControlFrame) model._getView().getElement(name)).embed());
  }
}
