package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for EJS's ControlPlottingPanel: a PlottingPanel2D that holds drawable elements.
 */
public class ControlPlottingPanel extends ControlSwingElement {
  private final PlottingPanel2D panel;

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
    panel = (PlottingPanel2D) component;
  }

  @Override
  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX" : panel.minimumX = toDouble(value); break;
      case "maximumX" : panel.maximumX = toDouble(value); break;
      case "minimumY" : panel.minimumY = toDouble(value); break;
      case "maximumY" : panel.maximumY = toDouble(value); break;
      case "square" : panel.square = toBoolean(value); break;
      case "showAxes" : panel.showAxes = toBoolean(value); break;
      case "title" : panel.title = toGreek(value); break;
      case "titleX" : panel.titleX = toGreek(value); break;
      case "titleY" : panel.titleY = toGreek(value); break;
      case "titleFont" : panel.titleFont = toFont(value); break;
      case "interiorBackground" : panel.interiorBackground = toColor(value); break;
      // Properties not listed here, such as autoscaling, fall through to the shared Swing
      // properties and are ignored in this stub, unlike EJS's panel, which applies them.
      default : super.setValue(property, value);
    }
  }
}
