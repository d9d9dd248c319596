package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for EJS's EjsControl: a view's table of variables and its elements, whose
 * properties are bound to those variables or to methods of the targets, and whose
 * actions call methods of the targets.
 */
public class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String embeddedWindow;
  private final Frame frame;
  private final Map<String,Object> targets = new LinkedHashMap<String,Object>();
  private final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,List<String>> listeners = new HashMap<String,List<String>>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true;

  /**
   * @param simulation the simulation
   * @param windowName the window that a caller embeds instead of showing it, or null
   * @param frame the frame that owns the dialogs, or null
   */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.embeddedWindow = windowName;
    this.frame = frame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /**
   * @return the top left corner of the screen where windows open
   */
  public static Point getScreenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen<0 || defaultScreen>=screens.length) return new Point();
    return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) {
    if (codebase!=null) ResourceLoader.addSearchPath(codebase.toExternalForm());
  }

  /** These elements have nothing to clear. */
  public void initialize() { }

  /** These elements have nothing to clear. */
  public void reset() { }

  /** Copies a variable of the view into the model: the view overrides it. */
  public void read(String variable) { }

  /** Copies the model into the variables of the view: the view overrides it. */
  public void propagateValues() { }

  /** Keeps the model from overwriting a variable that the user is changing: the view overrides it. */
  public void blockVariable(String variable) { }

  /** The action of the listeners: the model takes the variable's new value. */
  public void apply(String variable) { read(variable); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(embeddedWindow) && element instanceof ControlFrame) ((ControlFrame) element).embed();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /**
   * @return a window's content pane, or the element's component
   */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    if (object instanceof RootPaneContainer) return ((RootPaneContainer) object).getContentPane();
    return (Component) object;
  }

  /** Copies the model into the variables, evaluates the properties bound to methods and repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.evaluateExpressions();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).repaint();
    }
  }

  /** Gives the main window's content a right-click menu that opens the description pages. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    menu.add(new AbstractAction("Description") {
      private static final long serialVersionUID = 1L;
      public void actionPerformed(ActionEvent event) { simulation.showDescription(frame); }
    });
    ((JComponent) getComponent(simulation.getMainWindow())).setComponentPopupMenu(menu);
  }

  // Variables

  /**
   * Stores a variable and passes it to every property bound to it.
   */
  public void setValue(String name, Object value) {
    variables.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public String getString(String name) { return (String) variables.get(name); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  Object getVariable(String name) { return variables.get(name); }

  /**
   * A variable changed through an element: the model takes it, unless updates are off.
   * @return whether the element's actions may run
   */
  boolean userChange(String variable, Object value) {
    if (!updateSimulation) {
      variables.put(variable, value);
      return false;
    }
    blockVariable(variable);
    setValue(variable, value);
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invokeAction(action);
    return true;
  }

  /**
   * Calls "target.method()", "method()" on the first target that has it, or "method(\"text\")".
   * @return what the method returns
   */
  Object invokeAction(String action) {
    int open = action.indexOf('(');
    String head = action.substring(0, open).trim();
    String argument = action.substring(open+1, action.lastIndexOf(')')).trim().replace("\"", "");
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument };
    int dot = head.lastIndexOf('.');
    List<Object> candidates = new ArrayList<Object>();
    if (dot>=0) candidates.add(targets.get(head.substring(0, dot)));
    else {
      candidates.addAll(targets.values());
      candidates.add(this);
    }
    String methodName = head.substring(dot+1);
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(methodName) || method.getParameterCount()!=arguments.length) continue;
        try {
          method.setAccessible(true);
          return method.invoke(target, arguments);
        } catch (InvocationTargetException exc) {
          exc.getCause().printStackTrace();
          return null;
        } catch (IllegalAccessException exc) {
          exc.printStackTrace();
          return null;
        }
      }
    }
    System.err.println("No method for the action "+action);
    return null;
  }
}
