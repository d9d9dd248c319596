package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for EJS's ControlElement: an element of a view, whose properties take constants,
 * variables of the view ("name" or "%name%") or methods evaluated at each update ("%target.method()%"),
 * and whose actions call the view's targets.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS =
    Arrays.asList("action", "actionon", "actionoff", "dragaction", "releaseaction", "onexit");
  protected EjsControl control;
  private final Map<String,String> variables = new HashMap<String,String>();   // property -> variable
  private final Map<String,String> expressions = new HashMap<String,String>(); // property -> method
  private final Map<String,String> actions = new HashMap<String,String>();     // action -> method
  private String secondAction;

  /**
   * @return the object that this element shows
   */
  public abstract Object getObject();

  /**
   * Gives a property its value: a String for a constant, or the value of a variable or method.
   */
  protected abstract void setValue(String property, Object value);

  /** Containers take their children here. */
  protected void addChild(ControlElement child) { }

  public ControlElement setProperty(String property, String value) {
    String key = property.toLowerCase();
    if (property.equals("_ejs_SecondAction_")) secondAction = value;
    else if (ACTIONS.contains(key)) actions.put(key, value);
    else if (key.equals("parent")) control.getElement(value).addChild(this);
    else if (value.length()>2 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length()-1);
      if (inner.endsWith(")")) {
        expressions.put(property, inner);
        setValue(property, control.invokeAction(inner));
      }
      else bind(property, inner);
    }
    else if (key.equals("variable") || control.hasVariable(value)) bind(property, value);
    else setValue(property, value);
    return this;
  }

  private void bind(String property, String variable) {
    variables.put(property, variable);
    if (control.hasVariable(variable)) setValue(property, control.getVariable(variable));
  }

  void variableChanged(String variable, Object value) {
    for (Map.Entry<String,String> entry : variables.entrySet()) {
      if (entry.getValue().equals(variable)) setValue(entry.getKey(), value);
    }
  }

  void evaluateExpressions() {
    for (Map.Entry<String,String> entry : expressions.entrySet()) {
      setValue(entry.getKey(), control.invokeAction(entry.getValue()));
    }
  }

  /**
   * The user changed a property: its variable changes as a user's change.
   * @return whether the element's actions may run
   */
  protected boolean userChange(String property, Object value) {
    String variable = variables.get(property);
    return (variable==null) || control.userChange(variable, value);
  }

  /**
   * An initial value given to a property bound to a variable: the variable changes as the user would
   * change it, but no action runs.
   */
  protected void initialValue(String property, Object value) {
    if (variables.containsKey(property)) userChange(property, value);
  }

  /** Runs the named actions that the element has, then its second action. */
  protected void runActions(String... names) {
    for (String name : names) {
      if (actions.containsKey(name)) control.invokeAction(actions.get(name));
    }
    if (secondAction!=null) control.invokeAction(secondAction);
  }

  // Conversions of property values

  protected static double toDouble(Object value) {
    return (value instanceof Number) ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return (value instanceof Boolean) ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /**
   * @return the colour of "r,g,b", "r,g,b,a" or a name such as YELLOW; null for "null"
   */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    String[] parts = text.split(",");
    if (parts.length>=3) {
      int alpha = (parts.length>3) ? Integer.parseInt(parts[3].trim()) : 255;
      return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()), alpha);
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase()).get(null);
    } catch (Exception exc) {
      return null;
    }
  }

  /**
   * @return the text with $\beta$, $\theta$ and $\sigma$ shown as Greek letters
   */
  protected static String toGreek(Object value) {
    return value.toString().replace("$\\beta$", "\u03B2").replace("$\\theta$", "\u03B8").replace("$\\sigma$", "\u03C3");
  }
}
