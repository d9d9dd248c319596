package org.colos.ejs.library.control.value;

/**
 * Stand-in for EJS's Value: the value of one variable of a view.
 */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
