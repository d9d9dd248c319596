package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for EJS's View: what the model and simulation ask of a view.
 */
public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void reset();

  void update();
}
