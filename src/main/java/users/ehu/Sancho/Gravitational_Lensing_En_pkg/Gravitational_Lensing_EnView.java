/*
 * Builds and runs the Swing window for a lensing simulation with three setups: a point-mass lens
 * with a point source, a point-mass lens with an extended source, and a softened-sphere lens with
 * an extended source. It also keeps the widgets and the model's public fields in step. The
 * constructor links the simulation and model, builds the element tree on the event dispatch
 * thread, then registers one listener per variable name. Values reach the model through
 * read(String) and go back to the widgets through propagateValues, which skips any name that
 * blockVariable has marked. reset() restores the literal widget properties and lifts every block
 * before calling the superclass.
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class contains the view and drawing elements of the program.
 */
class Gravitational_Lensing_EnView extends EjsControl implements View {
  /**
   * The simulation that owns this view. The constructor stores it, and propagateValues asks it for
   * its playing and paused state on every pass, ahead of any model variable.
   */
  private Gravitational_Lensing_EnSimulation _simulation = null;
  /**
   * The model whose public fields read(String) writes and propagateValues reads. The constructor
   * gets it from the simulation by a cast, so getModel must return this model class or
   * construction stops with a ClassCastException. The model is also given a reference back to this
   * view before any element exists.
   */
  private Gravitational_Lensing_En _model = null;

  /**
   * Each public widget field holds the object that getObject() returns for the element of the same
   * name in createControl, cast to its Swing or drawing type. All of them stay null until
   * createControl has run. reset() does not use these fields: it finds the same elements by name
   * through getElement, so renaming a field alone does not change what reset() touches.
   */
  public Component GravitationalLensing;
  public JPanel PointMass;
  public JPanel PM_Panel1;
  /**
   * The source and lens planes of each setup are separate plotting panels, and every marker, curve
   * or field is attached to one of them through its "parent" property in createControl.
   */
  public PlottingPanel2D PM_SourcePlane;
  public ElementShape PM_SourcePosition;
  public ElementSegment PM_Caustic;
  public PlottingPanel2D PM_LensPlane;
  public ElementShape PM_Image1Position;
  public ElementShape PM_Image2Position;
  public ElementShape PM_CriticalCurve;
  public JPanel PM_Panel2;
  /**
   * PM_Zoom, ES_Zoom and SS_Zoom are bound to three different variables, one per setup, so zooming
   * one setup leaves the axis limits of the other two untouched.
   */
  public JSliderDouble PM_Zoom;
  public JPanel ExtendedSource;
  public JPanel ES_Panel1;
  public PlottingPanel2D ES_SourcePlane;
  /**
   * The Plot2DWrapper fields are scalar-field plots rather than shapes. Each one draws a
   * two-dimensional array variable across the same limits as the plane that holds it.
   */
  public Plot2DWrapper ES_SourcePosition;
  public ElementShape ES_Center;
  public ElementSegment ES_Caustic;
  public PlottingPanel2D ES_LensPlane;
  public Plot2DWrapper ES_ImagePosition;
  public ElementShape ES_CriticalCurve;
  public JPanel ES_Panel2;
  public JSliderDouble ES_Zoom;
  public JPanel SoftenedSphere;
  public JPanel SS_Panel1;
  public PlottingPanel2D SS_SourcePlane;
  public Plot2DWrapper SS_SourcePosition;
  public ElementShape SS_Center;
  public ElementShape SS_Caustic;
  public ElementSegment SS_CausticE;
  public PlottingPanel2D SS_LensPlane;
  public Plot2DWrapper SS_ImagePosition;
  public ElementShape SS_CriticalCurve;
  public ElementShape SS_CriticalCurveE;
  public JPanel SS_Panel2;
  public JSliderDouble SS_Zoom;
  public JPanel Buttons;
  public JPanel CommonButtons;
  public JButton Reset;
  /**
   * The combo box that picks between the three setups. Its selection is bound to the source
   * variable, not to the type variable.
   */
  public JComboBox Types;
  public JPanel PointMass2;
  public JPanel PM2_Panel1;
  public JTextField PM2_Betax;
  public JTextField PM2_Betay;
  public JCheckBox PM2_Selector;
  public JPanel PM2_Panel2;
  public JTextField PM2_M;
  public JTextField PM2_Dd;
  public JTextField PM2_Dds;
  public JTextField PM2_Ds;
  public JPanel ExtendedSource2;
  public JPanel ES2_Panel1;
  public JPanel ES2_Panel11;
  public JTextField ES2_a;
  public JTextField ES2_b;
  public JTextField ES2_M;
  public JCheckBox ES2_SelectorCritical;
  public JCheckBox ES2_SelectorColors;
  public JPanel ES2_Panel2;
  public JTextField ES2_x1;
  public JTextField ES2_y1;
  public JTextField ES2_Dd;
  public JTextField ES2_Dds;
  public JTextField ES2_Ds;
  public JPanel SoftenedSphere2;
  public JPanel SS2_Panel1;
  public JPanel SS2_Panel11;
  public JTextField SS2_a;
  public JTextField SS2_b;
  public JTextField SS2_SigmaV;
  public JCheckBox SS2_SelectorCritical;
  public JCheckBox SS2_SelectorColors;
  public JPanel SS2_Panel2;
  public JTextField SS2_x1;
  public JTextField SS2_y1;
  public JTextField SS2_Dds;
  public JTextField SS2_Ds;
  public JTextField SS2_zetaC;
  /**
   * One flag per bound variable, named after that variable. propagateValues sends a model value to
   * the widgets only while its flag is true. blockVariable sets a flag to false, and either
   * read(String) for the same name or reset() sets it back to true. All flags start true, so the
   * first propagation sends every value. For example, after blockVariable("betax"), betax is
   * skipped on each pass until read("betax") copies the widget value into the model and clears the
   * block.
   */
  private boolean __betax_canBeChanged__ = true,
          __betay_canBeChanged__ = true,
          __zeta1x_canBeChanged__ = true,
          __zeta1y_canBeChanged__ = true,
          __zeta2x_canBeChanged__ = true,
          __zeta2y_canBeChanged__ = true,
          __mu1_canBeChanged__ = true,
          __mu2_canBeChanged__ = true,
          __Dds_canBeChanged__ = true,
          __Ds_canBeChanged__ = true,
          __Dd_canBeChanged__ = true,
          __M_canBeChanged__ = true,
          __s_canBeChanged__ = true,
          __change_canBeChanged__ = true,
          __zetaE_canBeChanged__ = true,
          __zoom_canBeChanged__ = true,
          __Npoints_canBeChanged__ = true,
          __xmin_canBeChanged__ = true,
          __xmax_canBeChanged__ = true,
          __z_canBeChanged__ = true,
          __o_canBeChanged__ = true,
          __x1_canBeChanged__ = true,
          __y1_canBeChanged__ = true,
          __a_canBeChanged__ = true,
          __b_canBeChanged__ = true,
          __change2_canBeChanged__ = true,
          __colors_canBeChanged__ = true,
          __Ncolors_canBeChanged__ = true,
          __zz_canBeChanged__ = true,
          __oo_canBeChanged__ = true,
          __xx1_canBeChanged__ = true,
          __yy1_canBeChanged__ = true,
          __aa_canBeChanged__ = true,
          __bb_canBeChanged__ = true,
          __xxmin_canBeChanged__ = true,
          __xxmax_canBeChanged__ = true,
          __c_canBeChanged__ = true,
          __d_canBeChanged__ = true,
          __sigmaV_canBeChanged__ = true,
          __zetaEs_canBeChanged__ = true,
          __zetaC_canBeChanged__ = true,
          __w_canBeChanged__ = true,
          __zetaCrit_canBeChanged__ = true,
          __betaCrit_canBeChanged__ = true,
          __change3_canBeChanged__ = true,
          __colors2_canBeChanged__ = true,
          __source_canBeChanged__ = true,
          __type_canBeChanged__ = true;

  /**
   * Wires the view to its simulation and model, builds every element, and then registers the
   * variable listeners. The order matters. The model is reset before any element exists.
   * Simulation updates are switched off while the elements are built. The listeners are added only
   * after the second update(), when every element is in place.
   */
  public Gravitational_Lensing_EnView(Gravitational_Lensing_EnSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast and the back-reference below run before anything else touches the model, so the
    // model can reach this view from its very first reset.
    this._model = (Gravitational_Lensing_En) _simulation.getModel();
    _model._view = this;
    // The action and expression strings in createControl begin with "_model.", the name registered
    // here; "_simulation" is registered the same way.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() and before any widget exists, so the first update()
    // below already sees the model's reset values.
    _model._resetModel();
    initialize();
    // Kept off while the element tree is built and the first two updates run; it is switched back
    // on only once construction is nearly done.
    setUpdateSimulation(false);
    try {
      // The codebase comes from the jnlp.codebase system property. If that property is absent or
      // not a valid URL, building the URL throws, and the empty catch lets construction go on
      // without a codebase.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { }
    // This first update() runs before createControl, so no element exists yet when it happens.
    update();
    // createControl builds Swing components, so it runs on the event dispatch thread. It is called
    // directly when the constructor is already on that thread; otherwise invokeAndWait blocks the
    // constructor until every element is built.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else { // Not in the event dispatch thread
      try {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
      } catch (InvocationTargetException exc) {
        // If createControl throws, invokeAndWait wraps the cause; it is printed and construction
        // continues, so the later steps run against whatever part of the tree was built.
        exc.printStackTrace();
      } catch (InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Runs only after createControl returns, so every named element exists by this point.
    addElementsMenuEntries();
    // The second update() is the first one made with all elements present, unlike the call before
    // createControl.
    update();
    setUpdateSimulation(true);
    // Each listener ties a variable name to an apply call carrying the same name. These names
    // match the ones handled in read(String), propagateValues and blockVariable, and the block
    // flags follow the same set. A variable added or renamed in one of those places needs the same
    // change in all of them, or it will not round-trip.
    addListener("betax", "apply(\"betax\")");
    addListener("betay", "apply(\"betay\")");
    addListener("zeta1x", "apply(\"zeta1x\")");
    addListener("zeta1y", "apply(\"zeta1y\")");
    addListener("zeta2x", "apply(\"zeta2x\")");
    addListener("zeta2y", "apply(\"zeta2y\")");
    addListener("mu1", "apply(\"mu1\")");
    addListener("mu2", "apply(\"mu2\")");
    addListener("Dds", "apply(\"Dds\")");
    addListener("Ds", "apply(\"Ds\")");
    addListener("Dd", "apply(\"Dd\")");
    addListener("M", "apply(\"M\")");
    addListener("s", "apply(\"s\")");
    addListener("change", "apply(\"change\")");
    addListener("zetaE", "apply(\"zetaE\")");
    addListener("zoom", "apply(\"zoom\")");
    addListener("Npoints", "apply(\"Npoints\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("z", "apply(\"z\")");
    addListener("o", "apply(\"o\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("a", "apply(\"a\")");
    addListener("b", "apply(\"b\")");
    addListener("change2", "apply(\"change2\")");
    addListener("colors", "apply(\"colors\")");
    addListener("Ncolors", "apply(\"Ncolors\")");
    addListener("zz", "apply(\"zz\")");
    addListener("oo", "apply(\"oo\")");
    addListener("xx1", "apply(\"xx1\")");
    addListener("yy1", "apply(\"yy1\")");
    addListener("aa", "apply(\"aa\")");
    addListener("bb", "apply(\"bb\")");
    addListener("xxmin", "apply(\"xxmin\")");
    addListener("xxmax", "apply(\"xxmax\")");
    addListener("c", "apply(\"c\")");
    addListener("d", "apply(\"d\")");
    addListener("sigmaV", "apply(\"sigmaV\")");
    addListener("zetaEs", "apply(\"zetaEs\")");
    addListener("zetaC", "apply(\"zetaC\")");
    addListener("w", "apply(\"w\")");
    addListener("zetaCrit", "apply(\"zetaCrit\")");
    addListener("betaCrit", "apply(\"betaCrit\")");
    addListener("change3", "apply(\"change3\")");
    addListener("colors2", "apply(\"colors2\")");
    addListener("source", "apply(\"source\")");
    addListener("type", "apply(\"type\")");
  }

  /**
   * Restores the literal properties of each element to the values that createControl gives them.
   * Bindings to variables, "%...%" model-method expressions and action strings are not sent again
   * here. After the literals, every block flag is set back to true, and only then does
   * super.reset() run. A change to a literal in createControl usually needs the matching change
   * here, or a reset will switch the widget back.
   */
  public void reset() {
    // Only the frame's title, visibility, resizability and background are repeated. Its size,
    // location, layout, exit flag and onExit action from createControl are not sent again.
    getElement("GravitationalLensing").setProperty("title","Gravitational lensing").setProperty("visible","true").setProperty("resizable","false").setProperty("background","255,255,192");
    getElement("PointMass").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Point-mass lens and point-mass source");
    getElement("PM_Panel1").setProperty("size","900,480");
    // No axis limits appear in this list. createControl binds them to zoom and to model methods
    // instead of giving literals, so there is nothing literal to restore.
    getElement("PM_SourcePlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("interiorBackground","0,0,255").setProperty("background","255,255,192").setProperty("tooltip","A graphic that shows the source position");
    // Only look and behaviour are restored. The x and y bindings and the drag and release actions
    // set at creation are not repeated.
    getElement("PM_SourcePosition").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_ANY").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("PM_Caustic").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2.5");
    getElement("PM_LensPlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("interiorBackground","0,0,255").setProperty("background","255,255,192").setProperty("tooltip","A graphic that shows the image position");
    getElement("PM_Image1Position").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("PM_Image2Position").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("PM_CriticalCurve").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7");
    getElement("PM_Panel2").setProperty("size","40,480");
    // Puts the slider back to 10 in the 1 to 30 range used at creation. The zoom binding itself is
    // not repeated.
    getElement("PM_Zoom").setProperty("value","10").setProperty("minimum","1").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("tooltip","Zoom the window");
    getElement("ExtendedSource").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Point-mass lens and extended source");
    getElement("ES_Panel1").setProperty("size","900,480");
    // The extended-source planes are not given "square" here, matching createControl, where only
    // the point-mass planes are square.
    getElement("ES_SourcePlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the source position");
    getElement("ES_SourcePosition").setProperty("autoscaleZ","false").setProperty("visible","true").setProperty("showLegend","false").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false");
    // Keeps ES_Center invisible: it has no line colour and a fill whose fourth component is zero.
    // It stays a transparent drag target over the source field.
    getElement("ES_Center").setProperty("enabledPosition","ENABLED_ANY").setProperty("lineColor","null").setProperty("fillColor","0,0,0,0");
    getElement("ES_Caustic").setProperty("x","0").setProperty("y","0").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2.3");
    getElement("ES_LensPlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the image position");
    // Fixes the colour scale of the extended-source image field at 0 to 2.95. The softened-sphere
    // image field below uses 0 to 6.5. Values outside the fixed range fall beyond the colour scale
    // because autoscaleZ is off.
    getElement("ES_ImagePosition").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","2.95").setProperty("visible","true").setProperty("showLegend","true").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false");
    getElement("ES_CriticalCurve").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7");
    getElement("ES_Panel2").setProperty("size","40,480");
    getElement("ES_Zoom").setProperty("value","10").setProperty("minimum","1").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("tooltip","Zoom the window");
    getElement("SoftenedSphere").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Softened isothermal sphere lens and extended source");
    getElement("SS_Panel1").setProperty("size","900,480");
    getElement("SS_SourcePlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the source position");
    getElement("SS_SourcePosition").setProperty("autoscaleZ","false").setProperty("visible","true").setProperty("showLegend","false").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false");
    getElement("SS_Center").setProperty("enabledPosition","ENABLED_ANY").setProperty("lineColor","null").setProperty("fillColor","0,0,0,0");
    // The softened-sphere source plane has two caustic elements: the outlined shape SS_Caustic and
    // the segment SS_CausticE below it, each with its own line colour.
    getElement("SS_Caustic").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7");
    getElement("SS_CausticE").setProperty("x","0").setProperty("y","0").setProperty("lineColor","255,0,128").setProperty("lineWidth","2.3");
    getElement("SS_LensPlane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the image position");
    getElement("SS_ImagePosition").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","6.5").setProperty("visible","true").setProperty("showLegend","true").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false");
    getElement("SS_CriticalCurve").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7");
    getElement("SS_CriticalCurveE").setProperty("x","0").setProperty("y","0").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","255,0,128").setProperty("fillColor","255,0,128,0").setProperty("lineWidth","1.7");
    getElement("SS_Panel2").setProperty("size","40,480");
    // The softened-sphere slider goes back to 30 within 1 to 70. The other two sliders use 10
    // within 1 to 30.
    getElement("SS_Zoom").setProperty("value","30").setProperty("minimum","1").setProperty("maximum","70").setProperty("orientation","VERTICAL").setProperty("tooltip","Zoom the window");
    getElement("Buttons").setProperty("visible","true").setProperty("size","940,90").setProperty("border","2,20,8,20").setProperty("tooltip","The buttons for each of the previous lens and sources");
    getElement("CommonButtons").setProperty("visible","true").setProperty("size","230,60").setProperty("border","6,20,0,0");
    getElement("Reset").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("alignment","CENTER").setProperty("size","100,30").setProperty("background","WHITE").setProperty("tooltip","Resets the initial conditions");
    // Restores the three semicolon-separated option labels. Their order matches the three setups,
    // point mass first. The selected entry is bound to source at creation and is not reset here.
    getElement("Types").setProperty("options","Point mass;Elliptical source;Softened sphere lens").setProperty("editable","false").setProperty("visible","true").setProperty("size","200,30").setProperty("background","WHITE").setProperty("font","Consolas,PLAIN,16").setProperty("tooltip","Source and lens types");
    getElement("PointMass2").setProperty("size","670,90").setProperty("border","0,140,8,20");
    getElement("PM2_Panel1").setProperty("size","580,35");
    getElement("PM2_Betax").setProperty("format","$\\beta$x = 0.###").setProperty("editable","true").setProperty("size","140,35").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's x coordinate");
    getElement("PM2_Betay").setProperty("format","$\\beta$y = 0.###").setProperty("editable","true").setProperty("size","140,35").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's y coordinate");
    // The critical-curve checkboxes are set selected, and the brightness checkboxes below are set
    // unselected, the same states they have at creation.
    getElement("PM2_Selector").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("visible","true").setProperty("size","230,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getElement("PM2_Panel2").setProperty("size","580,35");
    getElement("PM2_M").setProperty("format","M = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The mass of the lens");
    getElement("PM2_Dd").setProperty("format","Dd = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the observer");
    getElement("PM2_Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source");
    // Each Ds field stays display-only in all three setups. No fill background is restored for it,
    // unlike the editable fields.
    getElement("PM2_Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer");
    getElement("ExtendedSource2").setProperty("size","670,90").setProperty("border","0,75,8,20");
    getElement("ES2_Panel1").setProperty("size","575,35").setProperty("border","0,0,0,0");
    getElement("ES2_Panel11").setProperty("size","280,35").setProperty("border","0,0,0,0");
    getElement("ES2_a").setProperty("format","Radiusx = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the x axis");
    getElement("ES2_b").setProperty("format","Radiusy = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the y axis");
    getElement("ES2_M").setProperty("format","M = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The mass of the lens");
    getElement("ES2_SelectorCritical").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("visible","true").setProperty("size","200,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getElement("ES2_SelectorColors").setProperty("selected","false").setProperty("text","Brightness").setProperty("enabled","true").setProperty("visible","true").setProperty("size","95,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes the magnification of the image appear and disappear");
    getElement("ES2_Panel2").setProperty("size","575,35").setProperty("border","0,0,0,0");
    getElement("ES2_x1").setProperty("format","Centerx = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's x coordinate");
    getElement("ES2_y1").setProperty("format","Centery = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's y coordinate");
    getElement("ES2_Dd").setProperty("format","Dd = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the observer");
    getElement("ES2_Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source");
    getElement("ES2_Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer");
    getElement("SoftenedSphere2").setProperty("size","670,90").setProperty("border","0,75,8,20");
    getElement("SS2_Panel1").setProperty("size","575,35").setProperty("border","0,0,0,0");
    getElement("SS2_Panel11").setProperty("size","280,35").setProperty("border","0,0,0,0");
    getElement("SS2_a").setProperty("format","Radiusx = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the x axis");
    getElement("SS2_b").setProperty("format","Radiusy = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the y axis");
    getElement("SS2_SigmaV").setProperty("format","$\\sigma$v = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The velocity dispersion of the stars forming the galaxy");
    getElement("SS2_SelectorCritical").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("visible","true").setProperty("size","200,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getElement("SS2_SelectorColors").setProperty("selected","false").setProperty("text","Brightness").setProperty("enabled","true").setProperty("visible","true").setProperty("size","95,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes the magnification of the image appear and disappear");
    getElement("SS2_Panel2").setProperty("size","575,35").setProperty("border","0,0,0,0");
    getElement("SS2_x1").setProperty("format","Centerx = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's x coordinate");
    getElement("SS2_y1").setProperty("format","Centery = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's y coordinate");
    getElement("SS2_Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source");
    getElement("SS2_Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer");
    // The field labelled as a core angle is display-only, like the Ds fields.
    getElement("SS2_zetaC").setProperty("format","$\\theta$c = 0.###").setProperty("editable","false").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The galaxy's core's angle");
    // Lifts every block so that the next propagateValues sends every model value again. Without
    // this, a name blocked before the reset would keep ignoring model changes until its own
    // read(String) call. The flags are cleared before super.reset(), so whatever that call does
    // already sees them unblocked.
    __betax_canBeChanged__ = true;
    __betay_canBeChanged__ = true;
    __zeta1x_canBeChanged__ = true;
    __zeta1y_canBeChanged__ = true;
    __zeta2x_canBeChanged__ = true;
    __zeta2y_canBeChanged__ = true;
    __mu1_canBeChanged__ = true;
    __mu2_canBeChanged__ = true;
    __Dds_canBeChanged__ = true;
    __Ds_canBeChanged__ = true;
    __Dd_canBeChanged__ = true;
    __M_canBeChanged__ = true;
    __s_canBeChanged__ = true;
    __change_canBeChanged__ = true;
    __zetaE_canBeChanged__ = true;
    __zoom_canBeChanged__ = true;
    __Npoints_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __o_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __change2_canBeChanged__ = true;
    __colors_canBeChanged__ = true;
    __Ncolors_canBeChanged__ = true;
    __zz_canBeChanged__ = true;
    __oo_canBeChanged__ = true;
    __xx1_canBeChanged__ = true;
    __yy1_canBeChanged__ = true;
    __aa_canBeChanged__ = true;
    __bb_canBeChanged__ = true;
    __xxmin_canBeChanged__ = true;
    __xxmax_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __sigmaV_canBeChanged__ = true;
    __zetaEs_canBeChanged__ = true;
    __zetaC_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __zetaCrit_canBeChanged__ = true;
    __betaCrit_canBeChanged__ = true;
    __change3_canBeChanged__ = true;
    __colors2_canBeChanged__ = true;
    __source_canBeChanged__ = true;
    __type_canBeChanged__ = true;
    // Called last, after the literal properties and all flags are in place.
    super.reset();
  }

  /**
   * Does nothing. Model fields change only through read(String), one named variable at a time.
   */
  public void read() {}

  /**
   * Copies the widget value named by _interaction into the model field of the same name, then
   * lifts that name's block so propagateValues sends the model value back on its next pass. Names
   * are matched exactly and with case, so Dd, Dds and Ds stay distinct. A null or unknown name
   * matches nothing and leaves the model unchanged. The tests are separate ifs, not else-if, so
   * every test runs, but each name string matches at most one of them.
   */
  public void read(String _interaction) {
    if ("betax".equals(_interaction)) {
      // Plain double variables are read through getDouble, with no range check. Whatever the
      // widget holds, including zero or a negative number, reaches the model as it is.
      _model.betax = getDouble("betax");
      __betax_canBeChanged__ = true;
    }
    if ("betay".equals(_interaction)) {
      _model.betay = getDouble("betay");
      __betay_canBeChanged__ = true;
    }
    if ("zeta1x".equals(_interaction)) {
      _model.zeta1x = getDouble("zeta1x");
      __zeta1x_canBeChanged__ = true;
    }
    if ("zeta1y".equals(_interaction)) {
      _model.zeta1y = getDouble("zeta1y");
      __zeta1y_canBeChanged__ = true;
    }
    if ("zeta2x".equals(_interaction)) {
      _model.zeta2x = getDouble("zeta2x");
      __zeta2x_canBeChanged__ = true;
    }
    if ("zeta2y".equals(_interaction)) {
      _model.zeta2y = getDouble("zeta2y");
      __zeta2y_canBeChanged__ = true;
    }
    if ("mu1".equals(_interaction)) {
      _model.mu1 = getDouble("mu1");
      __mu1_canBeChanged__ = true;
    }
    if ("mu2".equals(_interaction)) {
      _model.mu2 = getDouble("mu2");
      __mu2_canBeChanged__ = true;
    }
    if ("Dds".equals(_interaction)) {
      _model.Dds = getDouble("Dds");
      __Dds_canBeChanged__ = true;
    }
    if ("Ds".equals(_interaction)) {
      _model.Ds = getDouble("Ds");
      __Ds_canBeChanged__ = true;
    }
    if ("Dd".equals(_interaction)) {
      _model.Dd = getDouble("Dd");
      __Dd_canBeChanged__ = true;
    }
    if ("M".equals(_interaction)) {
      _model.M = getDouble("M");
      __M_canBeChanged__ = true;
    }
    if ("s".equals(_interaction)) {
      _model.s = getDouble("s");
      __s_canBeChanged__ = true;
    }
    if ("change".equals(_interaction)) {
      // The variables bound to checkboxes (change, change2, change3, colors, colors2) are read
      // through getBoolean.
      _model.change = getBoolean("change");
      __change_canBeChanged__ = true;
    }
    if ("zetaE".equals(_interaction)) {
      _model.zetaE = getDouble("zetaE");
      __zetaE_canBeChanged__ = true;
    }
    if ("zoom".equals(_interaction)) {
      _model.zoom = getDouble("zoom");
      __zoom_canBeChanged__ = true;
    }
    if ("Npoints".equals(_interaction)) {
      // Npoints, Ncolors and type are read through getInt, so the matching model fields are ints.
      _model.Npoints = getInt("Npoints");
      __Npoints_canBeChanged__ = true;
    }
    if ("xmin".equals(_interaction)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_interaction)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("z".equals(_interaction)) {
      // Two-dimensional arrays are copied into the model's existing arrays rather than replacing
      // them, so the model keeps its own array objects. The value must hold a double[][], or the
      // cast throws. The row count is clamped to the smaller of the two arrays. For example, a 3x5
      // incoming array written into a 2x4 model array copies rows 0 and 1 and columns 0 to 3; the
      // extra incoming cells are dropped, and model cells the incoming array does not reach keep
      // their old values.
      double[][] retrievedArray = (double[][]) getValue("z").getObject();
      int dim0 = retrievedArray.length;
      if (dim0 > _model.z.length) dim0 = _model.z.length;
      for (int i = 0; i < dim0; i++) {
        // Columns are clamped row by row, so rows of different lengths on either side are handled
        // one row at a time.
        int dim1 = retrievedArray[i].length;
        if (dim1 > _model.z[i].length) dim1 = _model.z[i].length;
        for (int j = 0; j < dim1; j++) {
          _model.z[i][j] = retrievedArray[i][j];
        }
      }
      __z_canBeChanged__ = true;
    }
    if ("o".equals(_interaction)) {
      // Same clamped element-wise copy, for the array that ES_ImagePosition draws.
      double[][] retrievedArray = (double[][]) getValue("o").getObject();
      int dim0 = retrievedArray.length;
      if (dim0 > _model.o.length) dim0 = _model.o.length;
      for (int i = 0; i < dim0; i++) {
        int dim1 = retrievedArray[i].length;
        if (dim1 > _model.o[i].length) dim1 = _model.o[i].length;
        for (int j = 0; j < dim1; j++) {
          _model.o[i][j] = retrievedArray[i][j];
        }
      }
      __o_canBeChanged__ = true;
    }
    if ("x1".equals(_interaction)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if ("y1".equals(_interaction)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if ("a".equals(_interaction)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
    if ("b".equals(_interaction)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if ("change2".equals(_interaction)) {
      _model.change2 = getBoolean("change2");
      __change2_canBeChanged__ = true;
    }
    if ("colors".equals(_interaction)) {
      _model.colors = getBoolean("colors");
      __colors_canBeChanged__ = true;
    }
    if ("Ncolors".equals(_interaction)) {
      _model.Ncolors = getInt("Ncolors");
      __Ncolors_canBeChanged__ = true;
    }
    if ("zz".equals(_interaction)) {
      // Same clamped copy, for the array that SS_SourcePosition draws; the next block does the
      // same for SS_ImagePosition.
      double[][] retrievedArray = (double[][]) getValue("zz").getObject();
      int dim0 = retrievedArray.length;
      if (dim0 > _model.zz.length) dim0 = _model.zz.length;
      for (int i = 0; i < dim0; i++) {
        int dim1 = retrievedArray[i].length;
        if (dim1 > _model.zz[i].length) dim1 = _model.zz[i].length;
        for (int j = 0; j < dim1; j++) {
          _model.zz[i][j] = retrievedArray[i][j];
        }
      }
      __zz_canBeChanged__ = true;
    }
    if ("oo".equals(_interaction)) {
      double[][] retrievedArray = (double[][]) getValue("oo").getObject();
      int dim0 = retrievedArray.length;
      if (dim0 > _model.oo.length) dim0 = _model.oo.length;
      for (int i = 0; i < dim0; i++) {
        int dim1 = retrievedArray[i].length;
        if (dim1 > _model.oo[i].length) dim1 = _model.oo[i].length;
        for (int j = 0; j < dim1; j++) {
          _model.oo[i][j] = retrievedArray[i][j];
        }
      }
      __oo_canBeChanged__ = true;
    }
    if ("xx1".equals(_interaction)) {
      _model.xx1 = getDouble("xx1");
      __xx1_canBeChanged__ = true;
    }
    if ("yy1".equals(_interaction)) {
      _model.yy1 = getDouble("yy1");
      __yy1_canBeChanged__ = true;
    }
    if ("aa".equals(_interaction)) {
      _model.aa = getDouble("aa");
      __aa_canBeChanged__ = true;
    }
    if ("bb".equals(_interaction)) {
      _model.bb = getDouble("bb");
      __bb_canBeChanged__ = true;
    }
    if ("xxmin".equals(_interaction)) {
      _model.xxmin = getDouble("xxmin");
      __xxmin_canBeChanged__ = true;
    }
    if ("xxmax".equals(_interaction)) {
      _model.xxmax = getDouble("xxmax");
      __xxmax_canBeChanged__ = true;
    }
    if ("c".equals(_interaction)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if ("d".equals(_interaction)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if ("sigmaV".equals(_interaction)) {
      _model.sigmaV = getDouble("sigmaV");
      __sigmaV_canBeChanged__ = true;
    }
    if ("zetaEs".equals(_interaction)) {
      _model.zetaEs = getDouble("zetaEs");
      __zetaEs_canBeChanged__ = true;
    }
    if ("zetaC".equals(_interaction)) {
      _model.zetaC = getDouble("zetaC");
      __zetaC_canBeChanged__ = true;
    }
    if ("w".equals(_interaction)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if ("zetaCrit".equals(_interaction)) {
      _model.zetaCrit = getDouble("zetaCrit");
      __zetaCrit_canBeChanged__ = true;
    }
    if ("betaCrit".equals(_interaction)) {
      _model.betaCrit = getDouble("betaCrit");
      __betaCrit_canBeChanged__ = true;
    }
    if ("change3".equals(_interaction)) {
      _model.change3 = getBoolean("change3");
      __change3_canBeChanged__ = true;
    }
    if ("colors2".equals(_interaction)) {
      _model.colors2 = getBoolean("colors2");
      __colors2_canBeChanged__ = true;
    }
    if ("source".equals(_interaction)) {
      // The only String variable. It is the one the Types combo box is bound to.
      _model.source = getString("source");
      __source_canBeChanged__ = true;
    }
    if ("type".equals(_interaction)) {
      _model.type = getInt("type");
      __type_canBeChanged__ = true;
    }
  }

  /**
   * Sends model state out to the widgets. First come the simulation's playing and paused state,
   * then each model field under its own name, unless blockVariable has blocked that name.
   * Unblocked values are sent on every call, whether or not they changed since the last pass. The
   * order of the sends follows the declaration order of the flags.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no block flag and are sent on every call.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A blocked name is skipped entirely. The widget keeps the value last set in it instead of
    // being overwritten by the model, until read(String) or reset() lifts the block.
    if (__betax_canBeChanged__) {
      setValue("betax",_model.betax);
    }
    if (__betay_canBeChanged__) {
      setValue("betay",_model.betay);
    }
    if (__zeta1x_canBeChanged__) {
      setValue("zeta1x",_model.zeta1x);
    }
    if (__zeta1y_canBeChanged__) {
      setValue("zeta1y",_model.zeta1y);
    }
    if (__zeta2x_canBeChanged__) {
      setValue("zeta2x",_model.zeta2x);
    }
    if (__zeta2y_canBeChanged__) {
      setValue("zeta2y",_model.zeta2y);
    }
    if (__mu1_canBeChanged__) {
      setValue("mu1",_model.mu1);
    }
    if (__mu2_canBeChanged__) {
      setValue("mu2",_model.mu2);
    }
    if (__Dds_canBeChanged__) {
      setValue("Dds",_model.Dds);
    }
    if (__Ds_canBeChanged__) {
      setValue("Ds",_model.Ds);
    }
    if (__Dd_canBeChanged__) {
      setValue("Dd",_model.Dd);
    }
    if (__M_canBeChanged__) {
      setValue("M",_model.M);
    }
    if (__s_canBeChanged__) {
      setValue("s",_model.s);
    }
    if (__change_canBeChanged__) {
      setValue("change",_model.change);
    }
    if (__zetaE_canBeChanged__) {
      setValue("zetaE",_model.zetaE);
    }
    if (__zoom_canBeChanged__) {
      setValue("zoom",_model.zoom);
    }
    if (__Npoints_canBeChanged__) {
      setValue("Npoints",_model.Npoints);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    // Unblocked two-dimensional arrays are sent whole on each call, not just the cells that
    // changed.
    if (__z_canBeChanged__) {
      setValue("z",_model.z);
    }
    if (__o_canBeChanged__) {
      setValue("o",_model.o);
    }
    if (__x1_canBeChanged__) {
      setValue("x1",_model.x1);
    }
    if (__y1_canBeChanged__) {
      setValue("y1",_model.y1);
    }
    if (__a_canBeChanged__) {
      setValue("a",_model.a);
    }
    if (__b_canBeChanged__) {
      setValue("b",_model.b);
    }
    if (__change2_canBeChanged__) {
      setValue("change2",_model.change2);
    }
    if (__colors_canBeChanged__) {
      setValue("colors",_model.colors);
    }
    if (__Ncolors_canBeChanged__) {
      setValue("Ncolors",_model.Ncolors);
    }
    if (__zz_canBeChanged__) {
      setValue("zz",_model.zz);
    }
    if (__oo_canBeChanged__) {
      setValue("oo",_model.oo);
    }
    if (__xx1_canBeChanged__) {
      setValue("xx1",_model.xx1);
    }
    if (__yy1_canBeChanged__) {
      setValue("yy1",_model.yy1);
    }
    if (__aa_canBeChanged__) {
      setValue("aa",_model.aa);
    }
    if (__bb_canBeChanged__) {
      setValue("bb",_model.bb);
    }
    if (__xxmin_canBeChanged__) {
      setValue("xxmin",_model.xxmin);
    }
    if (__xxmax_canBeChanged__) {
      setValue("xxmax",_model.xxmax);
    }
    if (__c_canBeChanged__) {
      setValue("c",_model.c);
    }
    if (__d_canBeChanged__) {
      setValue("d",_model.d);
    }
    if (__sigmaV_canBeChanged__) {
      setValue("sigmaV",_model.sigmaV);
    }
    if (__zetaEs_canBeChanged__) {
      setValue("zetaEs",_model.zetaEs);
    }
    if (__zetaC_canBeChanged__) {
      setValue("zetaC",_model.zetaC);
    }
    if (__w_canBeChanged__) {
      setValue("w",_model.w);
    }
    if (__zetaCrit_canBeChanged__) {
      setValue("zetaCrit",_model.zetaCrit);
    }
    if (__betaCrit_canBeChanged__) {
      setValue("betaCrit",_model.betaCrit);
    }
    if (__change3_canBeChanged__) {
      setValue("change3",_model.change3);
    }
    if (__colors2_canBeChanged__) {
      setValue("colors2",_model.colors2);
    }
    if (__source_canBeChanged__) {
      setValue("source",_model.source);
    }
    if (__type_canBeChanged__) {
      setValue("type",_model.type);
    }
  }

  /**
   * Marks one name so that propagateValues stops sending it. It changes no value itself. The block
   * lasts until read(String) for that name or reset(). An unknown name has no effect, and blocking
   * a name twice is the same as blocking it once.
   */
  public void blockVariable(String _interaction) {
    if ("betax".equals(_interaction)) {
      __betax_canBeChanged__ = false;
    }
    if ("betay".equals(_interaction)) {
      __betay_canBeChanged__ = false;
    }
    if ("zeta1x".equals(_interaction)) {
      __zeta1x_canBeChanged__ = false;
    }
    if ("zeta1y".equals(_interaction)) {
      __zeta1y_canBeChanged__ = false;
    }
    if ("zeta2x".equals(_interaction)) {
      __zeta2x_canBeChanged__ = false;
    }
    if ("zeta2y".equals(_interaction)) {
      __zeta2y_canBeChanged__ = false;
    }
    if ("mu1".equals(_interaction)) {
      __mu1_canBeChanged__ = false;
    }
    if ("mu2".equals(_interaction)) {
      __mu2_canBeChanged__ = false;
    }
    if ("Dds".equals(_interaction)) {
      __Dds_canBeChanged__ = false;
    }
    if ("Ds".equals(_interaction)) {
      __Ds_canBeChanged__ = false;
    }
    if ("Dd".equals(_interaction)) {
      __Dd_canBeChanged__ = false;
    }
    if ("M".equals(_interaction)) {
      __M_canBeChanged__ = false;
    }
    if ("s".equals(_interaction)) {
      __s_canBeChanged__ = false;
    }
    if ("change".equals(_interaction)) {
      __change_canBeChanged__ = false;
    }
    if ("zetaE".equals(_interaction)) {
      __zetaE_canBeChanged__ = false;
    }
    if ("zoom".equals(_interaction)) {
      __zoom_canBeChanged__ = false;
    }
    if ("Npoints".equals(_interaction)) {
      __Npoints_canBeChanged__ = false;
    }
    if ("xmin".equals(_interaction)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_interaction)) {
      __xmax_canBeChanged__ = false;
    }
    if ("z".equals(_interaction)) {
      __z_canBeChanged__ = false;
    }
    if ("o".equals(_interaction)) {
      __o_canBeChanged__ = false;
    }
    if ("x1".equals(_interaction)) {
      __x1_canBeChanged__ = false;
    }
    if ("y1".equals(_interaction)) {
      __y1_canBeChanged__ = false;
    }
    if ("a".equals(_interaction)) {
      __a_canBeChanged__ = false;
    }
    if ("b".equals(_interaction)) {
      __b_canBeChanged__ = false;
    }
    if ("change2".equals(_interaction)) {
      __change2_canBeChanged__ = false;
    }
    if ("colors".equals(_interaction)) {
      __colors_canBeChanged__ = false;
    }
    if ("Ncolors".equals(_interaction)) {
      __Ncolors_canBeChanged__ = false;
    }
    if ("zz".equals(_interaction)) {
      __zz_canBeChanged__ = false;
    }
    if ("oo".equals(_interaction)) {
      __oo_canBeChanged__ = false;
    }
    if ("xx1".equals(_interaction)) {
      __xx1_canBeChanged__ = false;
    }
    if ("yy1".equals(_interaction)) {
      __yy1_canBeChanged__ = false;
    }
    if ("aa".equals(_interaction)) {
      __aa_canBeChanged__ = false;
    }
    if ("bb".equals(_interaction)) {
      __bb_canBeChanged__ = false;
    }
    if ("xxmin".equals(_interaction)) {
      __xxmin_canBeChanged__ = false;
    }
    if ("xxmax".equals(_interaction)) {
      __xxmax_canBeChanged__ = false;
    }
    if ("c".equals(_interaction)) {
      __c_canBeChanged__ = false;
    }
    if ("d".equals(_interaction)) {
      __d_canBeChanged__ = false;
    }
    if ("sigmaV".equals(_interaction)) {
      __sigmaV_canBeChanged__ = false;
    }
    if ("zetaEs".equals(_interaction)) {
      __zetaEs_canBeChanged__ = false;
    }
    if ("zetaC".equals(_interaction)) {
      __zetaC_canBeChanged__ = false;
    }
    if ("w".equals(_interaction)) {
      __w_canBeChanged__ = false;
    }
    if ("zetaCrit".equals(_interaction)) {
      __zetaCrit_canBeChanged__ = false;
    }
    if ("betaCrit".equals(_interaction)) {
      __betaCrit_canBeChanged__ = false;
    }
    if ("change3".equals(_interaction)) {
      __change3_canBeChanged__ = false;
    }
    if ("colors2".equals(_interaction)) {
      __colors2_canBeChanged__ = false;
    }
    if ("source".equals(_interaction)) {
      __source_canBeChanged__ = false;
    }
    if ("type".equals(_interaction)) {
      __type_canBeChanged__ = false;
    }
  }

  /**
   * Builds the whole element tree in a fixed order. Each addElement registers a control under a
   * name, the chained setProperty calls give it a parent and properties, and getObject() returns
   * the underlying object stored in the matching field. The order keeps every parent ahead of the
   * children that name it through "parent". Every element is given the same _ejs_SecondAction_
   * string. The method only does its job when called on the event dispatch thread, which the
   * constructor arranges.
   */
  private void createControl() {
    // Adds a hidden frame first, named _TOP_SECRET_, with waitForReset set and visible false. It
    // is stored in no field and nothing in this class makes it visible.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window is a 940x570 frame with border layout and is not resizable. Closing it is
    // tied to exit and to the model's _onExit(). Its regions receive PointMass (north),
    // ExtendedSource (east), SoftenedSphere (west) and Buttons (south).
    GravitationalLensing = (Component) addElement(new ControlFrame(),"GravitationalLensing").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Gravitational lensing").setProperty("layout","border").setProperty("visible","true").setProperty("location","223,66").setProperty("size","940,570").setProperty("resizable","false").setProperty("background","255,255,192").getObject();
    // Each of the three 940x480 lens panels gets its visibility from its own model method instead
    // of a literal. Which setup is on screen is therefore decided in the model, along with the
    // matching input panel inside Buttons.
    PointMass = (JPanel) addElement(new ControlPanel(),"PointMass").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","GravitationalLensing").setProperty("layout","border").setProperty("visible","%_model._method_for_PointMass_visible()%").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Point-mass lens and point-mass source").getObject();
    // GRID:0,2 places the source plane and the lens plane side by side, 450x450 each, in a
    // 900-wide panel.
    PM_Panel1 = (JPanel) addElement(new ControlPanel(),"PM_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","PointMass").setProperty("layout","GRID:0,2,0,0").setProperty("size","900,480").getObject();
    // Both point-mass planes take the upper limit of each axis from zoom, which PM_Zoom writes,
    // and their lower limits from model methods. With the slider at 12, for example, both planes
    // end at 12 on x and y, while where they begin is up to the model. Setting square keeps one
    // scale on both axes.
    PM_SourcePlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PM_SourcePlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","PM_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_PM_SourcePlane_minimumX()%").setProperty("maximumX","zoom").setProperty("minimumY","%_model._method_for_PM_SourcePlane_minimumY()%").setProperty("maximumY","zoom").setProperty("square","true").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("interiorBackground","0,0,255").setProperty("background","255,255,192").setProperty("tooltip","A graphic that shows the source position").getObject();
    // The source marker is the only draggable element in this setup. Its centre is bound to betax
    // and betay, and dragging or releasing it calls the model methods named in dragAction and
    // releaseAction. Its 0.3 size is in plot units, because pixelSize is false.
    PM_SourcePosition = (ElementShape) addElement(new ControlShape2D(),"PM_SourcePosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM_SourcePlane").setProperty("x","betax").setProperty("y","betay").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_ANY").setProperty("dragAction","_model._method_for_PM_SourcePosition_dragAction()").setProperty("releaseAction","_model._method_for_PM_SourcePosition_releaseAction()").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    // A segment anchored at the origin, with both sizes bound to the same variable s. Equal x and
    // y sizes put it on the diagonal through the origin.
    PM_Caustic = (ElementSegment) addElement(new ControlSegment2D(),"PM_Caustic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM_SourcePlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","s").setProperty("sizeY","s").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2.5").getObject();
    PM_LensPlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PM_LensPlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","PM_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_PM_LensPlane_minimumX()%").setProperty("maximumX","zoom").setProperty("minimumY","%_model._method_for_PM_LensPlane_minimumY()%").setProperty("maximumY","zoom").setProperty("square","true").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("interiorBackground","0,0,255").setProperty("background","255,255,192").setProperty("tooltip","A graphic that shows the image position").getObject();
    // The two image markers sit at zeta1x/zeta1y and zeta2x/zeta2y. Their x and y scale factors
    // are bound to mu1 and mu2, so each 0.3 marker is stretched by its own factor. Neither marker
    // can be dragged.
    PM_Image1Position = (ElementShape) addElement(new ControlShape2D(),"PM_Image1Position").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM_LensPlane").setProperty("x","zeta1x").setProperty("y","zeta1y").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("scalex","mu1").setProperty("scaley","mu1").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    PM_Image2Position = (ElementShape) addElement(new ControlShape2D(),"PM_Image2Position").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM_LensPlane").setProperty("x","zeta2x").setProperty("y","zeta2y").setProperty("sizeX","0.3").setProperty("sizeY","0.3").setProperty("pixelSize","false").setProperty("scalex","mu2").setProperty("scaley","mu2").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    // The critical curve is an ellipse centred on the origin, with its sizes supplied by model
    // methods. Its fill has a zero fourth component, so only the magenta outline shows over the
    // plot.
    PM_CriticalCurve = (ElementShape) addElement(new ControlShape2D(),"PM_CriticalCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM_LensPlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_PM_CriticalCurve_sizeX()%").setProperty("sizeY","%_model._method_for_PM_CriticalCurve_sizeY()%").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7").getObject();
    PM_Panel2 = (JPanel) addElement(new ControlPanel(),"PM_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","PointMass").setProperty("layout","border").setProperty("size","40,480").getObject();
    // Writes zoom directly, between 1 and 30, and so moves the upper axis limits of both
    // point-mass planes. Dragging calls the model method named in dragaction.
    PM_Zoom = (JSliderDouble) addElement(new ControlSlider(),"PM_Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","PM_Panel2").setProperty("variable","zoom").setProperty("value","10").setProperty("minimum","1").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_PM_Zoom_dragaction()").setProperty("tooltip","Zoom the window").getObject();
    // The extended-source setup uses xmin and xmax as its limits on both axes. It gives these
    // limits to both planes and to both scalar fields, so each field is drawn over exactly the
    // range its plane shows.
    ExtendedSource = (JPanel) addElement(new ControlPanel(),"ExtendedSource").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","GravitationalLensing").setProperty("layout","border").setProperty("visible","%_model._method_for_ExtendedSource_visible()%").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Point-mass lens and extended source").getObject();
    ES_Panel1 = (JPanel) addElement(new ControlPanel(),"ES_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","ExtendedSource").setProperty("layout","GRID:0,2,0,0").setProperty("size","900,480").getObject();
    // Unlike the point-mass planes, these planes are not set square.
    ES_SourcePlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"ES_SourcePlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","ES_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","xmin").setProperty("maximumY","xmax").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the source position").getObject();
    // Draws the array bound to z over xmin to xmax on both axes, with autoscaleZ off and no
    // legend.
    ES_SourcePosition = (Plot2DWrapper) addElement(new ControlScalarField(),"ES_SourcePosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES_SourcePlane").setProperty("z","z").setProperty("autoscaleZ","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","xmin").setProperty("maximumY","xmax").setProperty("visible","true").setProperty("showLegend","false").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false").getObject();
    // A transparent, draggable shape centred at x1, y1, with model-method sizes. It gives the user
    // something to grab over the source field, which has no drag setting of its own. Dragging it
    // calls the model's drag method.
    ES_Center = (ElementShape) addElement(new ControlShape2D(),"ES_Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES_SourcePlane").setProperty("x","x1").setProperty("y","y1").setProperty("sizeX","%_model._method_for_ES_Center_sizeX()%").setProperty("sizeY","%_model._method_for_ES_Center_sizeY()%").setProperty("enabledPosition","ENABLED_ANY").setProperty("dragAction","_model._method_for_ES_Center_dragAction()").setProperty("lineColor","null").setProperty("fillColor","0,0,0,0").getObject();
    // Same diagonal segment from the origin as in the point-mass setup, also sized by s, drawn
    // slightly thinner.
    ES_Caustic = (ElementSegment) addElement(new ControlSegment2D(),"ES_Caustic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES_SourcePlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","s").setProperty("sizeY","s").setProperty("lineColor","MAGENTA").setProperty("lineWidth","2.3").getObject();
    ES_LensPlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"ES_LensPlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","ES_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","xmin").setProperty("maximumY","xmax").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the image position").getObject();
    // Draws the array bound to o over the same limits, with a fixed 0 to 2.95 colour range, a
    // number of levels bound to Ncolors, and a legend.
    ES_ImagePosition = (Plot2DWrapper) addElement(new ControlScalarField(),"ES_ImagePosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES_LensPlane").setProperty("z","o").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","2.95").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","xmin").setProperty("maximumY","xmax").setProperty("visible","true").setProperty("showLegend","true").setProperty("levels","Ncolors").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false").getObject();
    ES_CriticalCurve = (ElementShape) addElement(new ControlShape2D(),"ES_CriticalCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES_LensPlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_ES_CriticalCurve_sizeX()%").setProperty("sizeY","%_model._method_for_ES_CriticalCurve_sizeY()%").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("style","ELLIPSE").setProperty("elementposition","CENTERED").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7").getObject();
    ES_Panel2 = (JPanel) addElement(new ControlPanel(),"ES_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","ExtendedSource").setProperty("layout","border").setProperty("size","40,480").getObject();
    // ES_Zoom writes xmax, not zoom. Only the upper limit of this setup's planes and fields
    // follows the slider; xmin changes only when the model changes it.
    ES_Zoom = (JSliderDouble) addElement(new ControlSlider(),"ES_Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ES_Panel2").setProperty("variable","xmax").setProperty("value","10").setProperty("minimum","1").setProperty("maximum","30").setProperty("orientation","VERTICAL").setProperty("dragaction","_model._method_for_ES_Zoom_dragaction()").setProperty("tooltip","Zoom the window").getObject();
    // The softened-sphere setup uses xxmin and xxmax as its limits, separate from the
    // extended-source limits.
    SoftenedSphere = (JPanel) addElement(new ControlPanel(),"SoftenedSphere").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","GravitationalLensing").setProperty("layout","border").setProperty("visible","%_model._method_for_SoftenedSphere_visible()%").setProperty("size","940,480").setProperty("border","10,5,8,2").setProperty("borderType","EMPTY").setProperty("tooltip","Softened isothermal sphere lens and extended source").getObject();
    SS_Panel1 = (JPanel) addElement(new ControlPanel(),"SS_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","SoftenedSphere").setProperty("layout","GRID:0,2,0,0").setProperty("size","900,480").getObject();
    SS_SourcePlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"SS_SourcePlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","SS_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xxmin").setProperty("maximumX","xxmax").setProperty("minimumY","xxmin").setProperty("maximumY","xxmax").setProperty("title","Source plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\beta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\beta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the source position").getObject();
    SS_SourcePosition = (Plot2DWrapper) addElement(new ControlScalarField(),"SS_SourcePosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_SourcePlane").setProperty("z","zz").setProperty("autoscaleZ","false").setProperty("minimumX","xxmin").setProperty("maximumX","xxmax").setProperty("minimumY","xxmin").setProperty("maximumY","xxmax").setProperty("visible","true").setProperty("showLegend","false").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false").getObject();
    // The draggable transparent handle of this setup, centred at xx1, yy1, with its own
    // model-method sizes and drag method.
    SS_Center = (ElementShape) addElement(new ControlShape2D(),"SS_Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_SourcePlane").setProperty("x","xx1").setProperty("y","yy1").setProperty("sizeX","%_model._method_for_SS_Center_sizeX()%").setProperty("sizeY","%_model._method_for_SS_Center_sizeY()%").setProperty("enabledPosition","ENABLED_ANY").setProperty("dragAction","_model._method_for_SS_Center_dragAction()").setProperty("lineColor","null").setProperty("fillColor","0,0,0,0").getObject();
    // Two caustics are drawn on this source plane: this outlined shape sized by model methods, and
    // the diagonal segment SS_CausticE in a second colour. The lens plane likewise carries two
    // critical curves in the same two colours.
    SS_Caustic = (ElementShape) addElement(new ControlShape2D(),"SS_Caustic").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_SourcePlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_SS_Caustic_sizeX()%").setProperty("sizeY","%_model._method_for_SS_Caustic_sizeY()%").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7").getObject();
    SS_CausticE = (ElementSegment) addElement(new ControlSegment2D(),"SS_CausticE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_SourcePlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","s").setProperty("sizeY","s").setProperty("lineColor","255,0,128").setProperty("lineWidth","2.3").getObject();
    SS_LensPlane = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"SS_LensPlane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","SS_Panel1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xxmin").setProperty("maximumX","xxmax").setProperty("minimumY","xxmin").setProperty("maximumY","xxmax").setProperty("title","Lens plane").setProperty("titleFont","Lucida Sans,BOLD,16").setProperty("showAxes","true").setProperty("axesType","CARTESIAN2").setProperty("titleX","$\\theta$x").setProperty("xaxisPos","0").setProperty("xaxisType","LINEAR").setProperty("majorTicksX","false").setProperty("titleY","$\\theta$y").setProperty("yaxisPos","0").setProperty("yaxisType","LINEAR").setProperty("majorTicksY","false").setProperty("visible","true").setProperty("size","450,450").setProperty("tooltip","A graphic that shows the image position").getObject();
    // Fixed 0 to 6.5 colour range, with levels bound to the same Ncolors variable as the
    // extended-source field.
    SS_ImagePosition = (Plot2DWrapper) addElement(new ControlScalarField(),"SS_ImagePosition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_LensPlane").setProperty("z","oo").setProperty("autoscaleZ","false").setProperty("minimumZ","0").setProperty("maximumZ","6.5").setProperty("minimumX","xxmin").setProperty("maximumX","xxmax").setProperty("minimumY","xxmin").setProperty("maximumY","xxmax").setProperty("visible","true").setProperty("showLegend","true").setProperty("levels","Ncolors").setProperty("colormode","SPECTRUM").setProperty("floorcolor","0,0,192").setProperty("showgrid","false").getObject();
    SS_CriticalCurve = (ElementShape) addElement(new ControlShape2D(),"SS_CriticalCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_LensPlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_SS_CriticalCurve_sizeX()%").setProperty("sizeY","%_model._method_for_SS_CriticalCurve_sizeY()%").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","MAGENTA").setProperty("fillColor","255,0,255,0").setProperty("lineWidth","1.7").getObject();
    SS_CriticalCurveE = (ElementShape) addElement(new ControlShape2D(),"SS_CriticalCurveE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS_LensPlane").setProperty("x","0").setProperty("y","0").setProperty("sizeX","%_model._method_for_SS_CriticalCurveE_sizeX()%").setProperty("sizeY","%_model._method_for_SS_CriticalCurveE_sizeY()%").setProperty("visible","true").setProperty("measured","true").setProperty("enabledPosition","ENABLED_NONE").setProperty("lineColor","255,0,128").setProperty("fillColor","255,0,128,0").setProperty("lineWidth","1.7").getObject();
    SS_Panel2 = (JPanel) addElement(new ControlPanel(),"SS_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","SoftenedSphere").setProperty("layout","border").setProperty("size","40,480").getObject();
    // Writes xxmax within 1 to 70, starting at 30. It names its model method under "action", where
    // the other two sliders use "dragaction", so the method is attached to a different slider
    // event.
    SS_Zoom = (JSliderDouble) addElement(new ControlSlider(),"SS_Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SS_Panel2").setProperty("variable","xxmax").setProperty("value","30").setProperty("minimum","1").setProperty("maximum","70").setProperty("orientation","VERTICAL").setProperty("action","_model._method_for_SS_Zoom_action()").setProperty("tooltip","Zoom the window").getObject();
    // The bottom strip holds CommonButtons on the west and the three setup-specific input panels.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","GravitationalLensing").setProperty("layout","border").setProperty("visible","true").setProperty("size","940,90").setProperty("border","2,20,8,20").setProperty("tooltip","The buttons for each of the previous lens and sources").getObject();
    CommonButtons = (JPanel) addElement(new ControlPanel(),"CommonButtons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Buttons").setProperty("layout","GRID:2,0,0,0").setProperty("visible","true").setProperty("size","230,60").setProperty("border","6,20,0,0").getObject();
    // The Reset button calls the model's reset action method. This is separate from this view's
    // own reset().
    Reset = (JButton) addElement(new ControlButton(),"Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","CommonButtons").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("alignment","CENTER").setProperty("action","_model._method_for_Reset_action()").setProperty("size","100,30").setProperty("background","WHITE").setProperty("tooltip","Resets the initial conditions").getObject();
    // The combo box's selection is bound to source through "%source%". Picking an entry also calls
    // the model's Types action method.
    Types = (JComboBox) addElement(new ControlComboBox(),"Types").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","CommonButtons").setProperty("options","Point mass;Elliptical source;Softened sphere lens").setProperty("variable","%source%").setProperty("editable","false").setProperty("action","_model._method_for_Types_action()").setProperty("visible","true").setProperty("size","200,30").setProperty("background","WHITE").setProperty("font","Consolas,PLAIN,16").setProperty("tooltip","Source and lens types").getObject();
    // The three input panels fill the centre, north and south of Buttons. Each takes its
    // visibility from its own model method, like the lens panels above.
    PointMass2 = (JPanel) addElement(new ControlPanel(),"PointMass2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Buttons").setProperty("layout","border").setProperty("visible","%_model._method_for_PointMass2_visible()%").setProperty("size","670,90").setProperty("border","0,140,8,20").getObject();
    PM2_Panel1 = (JPanel) addElement(new ControlPanel(),"PM2_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","PointMass2").setProperty("layout","BORDER:0,0").setProperty("size","580,35").getObject();
    // Bound to betax, the same variable as the draggable source marker, so typing a value and
    // dragging the marker both change one coordinate. Each field also calls its own model action
    // method.
    PM2_Betax = (JTextField) addElement(new ControlParsedNumberField(),"PM2_Betax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","PM2_Panel1").setProperty("variable","betax").setProperty("format","$\\beta$x = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_PM2_Betax_action()").setProperty("size","140,35").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's x coordinate").getObject();
    PM2_Betay = (JTextField) addElement(new ControlParsedNumberField(),"PM2_Betay").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","PM2_Panel1").setProperty("variable","betay").setProperty("format","$\\beta$y = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_PM2_Betay_action()").setProperty("size","140,35").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's y coordinate").getObject();
    // Bound to change. The checkbox names separate model methods for any click, for switching on
    // and for switching off.
    PM2_Selector = (JCheckBox) addElement(new ControlCheckBox(),"PM2_Selector").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","PM2_Panel1").setProperty("variable","change").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("action","_model._method_for_PM2_Selector_action()").setProperty("actionon","_model._method_for_PM2_Selector_actionon()").setProperty("actionoff","_model._method_for_PM2_Selector_actionoff()").setProperty("visible","true").setProperty("size","230,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear").getObject();
    PM2_Panel2 = (JPanel) addElement(new ControlPanel(),"PM2_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","PointMass2").setProperty("layout","GRID:0,4,0,0").setProperty("size","580,35").getObject();
    // PM2_M and ES2_M are both bound to M, and the Dd, Dds and Ds fields of every setup share
    // those same variables. A value edited in one setup's fields therefore shows up in the others.
    PM2_M = (JTextField) addElement(new ControlParsedNumberField(),"PM2_M").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PM2_Panel2").setProperty("variable","M").setProperty("format","M = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_PM2_M_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The mass of the lens").getObject();
    PM2_Dd = (JTextField) addElement(new ControlParsedNumberField(),"PM2_Dd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","PM2_Panel2").setProperty("variable","Dd").setProperty("format","Dd = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_PM2_Dd_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the observer").getObject();
    // Creation continues in createControl50 in the same order. PM2_Panel2, the parent of the next
    // fields, already exists by this point.
    createControl50();
  }

  /**
   * The second half of element creation, called only from the end of createControl. It adds the
   * remaining point-mass fields and both extended-source input panels, still keeping each parent
   * ahead of its children.
   */
  private void createControl50() {
    PM2_Dds = (JTextField) addElement(new ControlParsedNumberField(),"PM2_Dds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","PM2_Panel2").setProperty("variable","Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_PM2_Dds_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source").getObject();
    // Display-only Ds field. The user cannot type into it, yet it still names a model action
    // method.
    PM2_Ds = (JTextField) addElement(new ControlParsedNumberField(),"PM2_Ds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","PM2_Panel2").setProperty("variable","Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("action","_model._method_for_PM2_Ds_action()").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer").getObject();
    ExtendedSource2 = (JPanel) addElement(new ControlPanel(),"ExtendedSource2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Buttons").setProperty("layout","border").setProperty("visible","%_model._method_for_ExtendedSource2_visible()%").setProperty("size","670,90").setProperty("border","0,75,8,20").getObject();
    ES2_Panel1 = (JPanel) addElement(new ControlPanel(),"ES2_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","ExtendedSource2").setProperty("layout","border").setProperty("size","575,35").setProperty("border","0,0,0,0").getObject();
    // GRID:0,3 lays out the two radius fields and the mass field in one row.
    ES2_Panel11 = (JPanel) addElement(new ControlPanel(),"ES2_Panel11").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","ES2_Panel1").setProperty("layout","GRID:0,3,0,0").setProperty("size","280,35").setProperty("border","0,0,0,0").getObject();
    ES2_a = (JTextField) addElement(new ControlParsedNumberField(),"ES2_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel11").setProperty("variable","a").setProperty("format","Radiusx = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_a_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the x axis").getObject();
    ES2_b = (JTextField) addElement(new ControlParsedNumberField(),"ES2_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel11").setProperty("variable","b").setProperty("format","Radiusy = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_b_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the y axis").getObject();
    ES2_M = (JTextField) addElement(new ControlParsedNumberField(),"ES2_M").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel11").setProperty("variable","M").setProperty("format","M = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_M_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The mass of the lens").getObject();
    ES2_SelectorCritical = (JCheckBox) addElement(new ControlCheckBox(),"ES2_SelectorCritical").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ES2_Panel1").setProperty("variable","change2").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("action","_model._method_for_ES2_SelectorCritical_action()").setProperty("actionon","_model._method_for_ES2_SelectorCritical_actionon()").setProperty("actionoff","_model._method_for_ES2_SelectorCritical_actionoff()").setProperty("visible","true").setProperty("size","200,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear").getObject();
    // The Brightness checkbox is bound to colors and starts unselected. It has its own action, on
    // and off methods.
    ES2_SelectorColors = (JCheckBox) addElement(new ControlCheckBox(),"ES2_SelectorColors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","ES2_Panel1").setProperty("variable","colors").setProperty("selected","false").setProperty("text","Brightness").setProperty("enabled","true").setProperty("action","_model._method_for_ES2_SelectorColors_action()").setProperty("actionon","_model._method_for_ES2_SelectorColors_actionon()").setProperty("actionoff","_model._method_for_ES2_SelectorColors_actionoff()").setProperty("visible","true").setProperty("size","95,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes the magnification of the image appear and disappear").getObject();
    // GRID:0,5 holds the two centre fields and the Dd, Dds and Ds fields in one row.
    ES2_Panel2 = (JPanel) addElement(new ControlPanel(),"ES2_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","ExtendedSource2").setProperty("layout","GRID:0,5,0,0").setProperty("size","575,35").setProperty("border","0,0,0,0").getObject();
    ES2_x1 = (JTextField) addElement(new ControlParsedNumberField(),"ES2_x1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel2").setProperty("variable","x1").setProperty("format","Centerx = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_x1_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's x coordinate").getObject();
    ES2_y1 = (JTextField) addElement(new ControlParsedNumberField(),"ES2_y1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel2").setProperty("variable","y1").setProperty("format","Centery = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_y1_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's y coordinate").getObject();
    ES2_Dd = (JTextField) addElement(new ControlParsedNumberField(),"ES2_Dd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel2").setProperty("variable","Dd").setProperty("format","Dd = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_Dd_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the observer").getObject();
    ES2_Dds = (JTextField) addElement(new ControlParsedNumberField(),"ES2_Dds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ES2_Panel2").setProperty("variable","Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_ES2_Dds_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source").getObject();
    ES2_Ds = (JTextField) addElement(new ControlParsedNumberField(),"ES2_Ds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","ES2_Panel2").setProperty("variable","Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("action","_model._method_for_ES2_Ds_action()").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer").getObject();
    SoftenedSphere2 = (JPanel) addElement(new ControlPanel(),"SoftenedSphere2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Buttons").setProperty("layout","border").setProperty("visible","%_model._method_for_SoftenedSphere2_visible()%").setProperty("size","670,90").setProperty("border","0,75,8,20").getObject();
    SS2_Panel1 = (JPanel) addElement(new ControlPanel(),"SS2_Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","SoftenedSphere2").setProperty("layout","border").setProperty("size","575,35").setProperty("border","0,0,0,0").getObject();
    SS2_Panel11 = (JPanel) addElement(new ControlPanel(),"SS2_Panel11").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","SS2_Panel1").setProperty("layout","GRID:0,3,0,0").setProperty("size","280,35").setProperty("border","0,0,0,0").getObject();
    // The softened-sphere radii are bound to aa and bb, separate from the extended-source a and b,
    // and its centre fields below use xx1 and yy1. Each setup keeps its own source size and
    // position.
    SS2_a = (JTextField) addElement(new ControlParsedNumberField(),"SS2_a").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","SS2_Panel11").setProperty("variable","aa").setProperty("format","Radiusx = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_a_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the x axis").getObject();
    SS2_b = (JTextField) addElement(new ControlParsedNumberField(),"SS2_b").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SS2_Panel11").setProperty("variable","bb").setProperty("format","Radiusy = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_b_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's radius in the y axis").getObject();
    // The velocity-dispersion field is bound to sigmaV. This setup has no mass field.
    SS2_SigmaV = (JTextField) addElement(new ControlParsedNumberField(),"SS2_SigmaV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS2_Panel11").setProperty("variable","sigmaV").setProperty("format","$\\sigma$v = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_SigmaV_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The velocity dispersion of the stars forming the galaxy").getObject();
    // The critical-curve and brightness checkboxes of this setup are bound to change3 and colors2,
    // apart from the other setups' flags.
    SS2_SelectorCritical = (JCheckBox) addElement(new ControlCheckBox(),"SS2_SelectorCritical").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SS2_Panel1").setProperty("variable","change3").setProperty("selected","true").setProperty("text","Critical curves and caustics").setProperty("enabled","true").setProperty("action","_model._method_for_SS2_SelectorCritical_action()").setProperty("actionon","_model._method_for_SS2_SelectorCritical_actionon()").setProperty("actionoff","_model._method_for_SS2_SelectorCritical_actionoff()").setProperty("visible","true").setProperty("size","200,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes critical curves and caustics appear and disappear").getObject();
    SS2_SelectorColors = (JCheckBox) addElement(new ControlCheckBox(),"SS2_SelectorColors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","SS2_Panel1").setProperty("variable","colors2").setProperty("selected","false").setProperty("text","Brightness").setProperty("enabled","true").setProperty("action","_model._method_for_SS2_SelectorColors_action()").setProperty("actionon","_model._method_for_SS2_SelectorColors_actionon()").setProperty("actionoff","_model._method_for_SS2_SelectorColors_actionoff()").setProperty("visible","true").setProperty("size","95,30").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","Makes the magnification of the image appear and disappear").getObject();
    SS2_Panel2 = (JPanel) addElement(new ControlPanel(),"SS2_Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","SoftenedSphere2").setProperty("layout","GRID:0,5,0,0").setProperty("size","575,35").setProperty("border","0,0,0,0").getObject();
    SS2_x1 = (JTextField) addElement(new ControlParsedNumberField(),"SS2_x1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS2_Panel2").setProperty("variable","xx1").setProperty("format","Centerx = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_x1_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's x coordinate").getObject();
    SS2_y1 = (JTextField) addElement(new ControlParsedNumberField(),"SS2_y1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS2_Panel2").setProperty("variable","yy1").setProperty("format","Centery = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_y1_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The source's center's y coordinate").getObject();
    // This row holds the two centre fields, Dds, Ds and zetaC. There is no Dd field in this setup.
    SS2_Dds = (JTextField) addElement(new ControlParsedNumberField(),"SS2_Dds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","SS2_Panel2").setProperty("variable","Dds").setProperty("format","Dds = 0.###").setProperty("editable","true").setProperty("action","_model._method_for_SS2_Dds_action()").setProperty("background","WHITE").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the lens and the source").getObject();
    SS2_Ds = (JTextField) addElement(new ControlParsedNumberField(),"SS2_Ds").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","SS2_Panel2").setProperty("variable","Ds").setProperty("format","Ds = 0.###").setProperty("editable","false").setProperty("action","_model._method_for_SS2_Ds_action()").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The distance between the source and the observer").getObject();
    // zetaC is shown but not editable, so it is set only from the model.
    SS2_zetaC = (JTextField) addElement(new ControlParsedNumberField(),"SS2_zetaC").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","SS2_Panel2").setProperty("variable","zetaC").setProperty("format","$\\theta$c = 0.###").setProperty("editable","false").setProperty("action","_model._method_for_SS2_zetaC_action()").setProperty("font","Arial,PLAIN,14").setProperty("tooltip","The galaxy's core's angle").getObject();
  }

}
