package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for EJS's ControlSwingElement: an element shown by a Swing component, with the
 * properties that all of them share.
 */
public abstract class ControlSwingElement extends ControlElement {
  protected final JComponent component;
  private String position = BorderLayout.CENTER;

  /**
   * @param component the component that the shared properties style (a window's content pane)
   */
  protected ControlSwingElement(JComponent component) {
    this.component = component;
    component.setInheritsPopupMenu(true);
  }

  @Override
  public Object getObject() { return component; }

  @Override
  protected void addChild(ControlElement child) {
    ControlSwingElement element = (ControlSwingElement) child;
    component.add(element.component, element.position);
    component.revalidate();
  }

  /**
   * @return the font of "name,style,size", such as "Arial,PLAIN,14"
   */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : parts[1].contains("ITALIC") ? Font.ITALIC : Font.PLAIN;
    return new Font(parts[0], style, Integer.parseInt(parts[2].trim()));
  }

  @Override
  protected void setValue(String property, Object value) {
    String text = value.toString();
    String[] parts = text.split(",");
    switch (property) {
      case "position" :
        switch (text.toLowerCase()) {
          case "north" : position = BorderLayout.NORTH; break;
          case "south" : position = BorderLayout.SOUTH; break;
          case "east" : position = BorderLayout.EAST; break;
          case "west" : position = BorderLayout.WEST; break;
          default : position = BorderLayout.CENTER;
        }
        Container parent = component.getParent();
        if (parent!=null) {
          parent.remove(component);
          parent.add(component, position);
          parent.revalidate();
          parent.repaint();
        }
        break;
      case "size" : component.setPreferredSize(new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()))); break;
      case "visible" : component.setVisible(toBoolean(value)); break;
      case "enabled" : component.setEnabled(toBoolean(value)); break;
      case "background" : component.setBackground(toColor(value)); break;
      case "tooltip" : component.setToolTipText(text); break;
      case "font" : component.setFont(toFont(value)); break;
      case "border" :
        component.setBorder(new EmptyBorder(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
          Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim())));
        break;
      case "layout" :
        String[] numbers = text.contains(":") ? text.substring(text.indexOf(':')+1).split(",") : new String[0];
        int[] n = new int[numbers.length];
        for (int i = 0; i<n.length; i++) n[i] = Integer.parseInt(numbers[i].trim());
        if (text.toUpperCase().startsWith("GRID")) component.setLayout(new GridLayout(n[0], n[1], n[2], n[3]));
        else component.setLayout(n.length==2 ? new BorderLayout(n[0], n[1]) : new BorderLayout());
        break;
      default : // other properties don't change what these stand-ins show
    }
  }
}
