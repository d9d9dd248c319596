package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Stand-in for EJS's ExternalAppsHandler: no external application can be connected here.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** There is no connected application whose initial conditions to reset. */
  public void resetIC() { }
}
