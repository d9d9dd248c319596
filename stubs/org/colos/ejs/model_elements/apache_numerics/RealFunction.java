package org.colos.ejs.model_elements.apache_numerics;

import org.apache.commons.math.analysis.UnivariateRealFunction;
import org.apache.commons.math.analysis.solvers.BisectionSolver;
import org.apache.commons.math.analysis.solvers.UnivariateRealSolver;

/**
 * Stand-in for EJS's RealFunction model element: a real function whose roots
 * commons-math's solvers find.
 */
public class RealFunction {
  private final UnivariateRealFunction function;
  private UnivariateRealSolver solver;
  private String integrator; // kept: nothing here integrates

  public RealFunction(UnivariateRealFunction function) { this.function = function; }

  public void setSolver(String name) {
    if ("Bisection".equals(name)) solver = new BisectionSolver();
  }

  public void setIntegrator(String name) { integrator = name; }

  /**
   * Finds a root of the function in an interval.
   * @return the root, or NaN if the solver fails
   */
  public double solve(double min, double max) {
    try {
      return solver.solve(function, min, max);
    } catch (Exception exc) {
      return Double.NaN;
    }
  }
}
