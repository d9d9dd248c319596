/*
 * Builds and drives an interactive gravitational-lensing model on the Easy Java Simulations
 * runtime for three cases: a point-mass lens with a point source, a point-mass lens with an
 * elliptical source, and a softened-sphere lens with an elliptical source. Static setup registers
 * help pages, image resources and library paths before any instance exists. Reset assigns every
 * parameter, and initialization derives the Einstein radius, the softened-lens constants and a
 * critical radius found by bisection. It then calls start, which picks the case from the source
 * string. The grid routines fill a source-plane mask and then a lens-plane image by mapping each
 * lens-plane point back through the lens equation. View callbacks read the shared public fields
 * and recompute after each edit.
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.apache.commons.math.analysis.UnivariateRealFunction;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.model_elements.apache_numerics.RealFunction;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Gravitational_Lensing_En implements a Model from Easy Java Simulations.
 */
public class Gravitational_Lensing_En extends Model {

// --------------------------------------------------------------------------
// Constructor & access methods
// --------------------------------------------------------------------------

  

  /**
   * The box where the simulation will take place
   */
  public Gravitational_Lensing_EnSimulation _simulation = null;
  /**
   * View taken from the simulation in the constructor; the button methods and start reach display
   * elements through it, so they must not run before construction has finished.
   */
  public Gravitational_Lensing_EnView _view = null;
  public Gravitational_Lensing_En _model = this;

// --------------------------------------------------------------------------
// EJS code
// --------------------------------------------------------------------------


// Static fields and methods

  private static java.util.Map<String,java.util.Set<HtmlPageInfo>> __htmlPagesMap;
  
  /**
   * Adds the information for an HTML page.
   * @param pageName the page name as given in the HTML frame element
   * @param localeName the name of the locale
   * @param heading the title of the page
   * @param fileName the name of the html file
   */
  public static void _addHtmlPageInfo (String pageName, String localeName, String heading, String fileName) {
    // Sets are created lazily, one per page name, so several locales can share one page name.
    java.util.Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    if (set==null) {
      set = new java.util.HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageName, set);
    }
    // When no locale item matches the name, the entry is skipped, but the page name keeps the set
    // created above, which may stay empty.
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
    if (localeItem != null)
      set.add(new HtmlPageInfo(localeItem,heading,fileName));
  }
  
  /**
   * Gets the information for a given page in a given locale.
   * @param pageName the page name as given in the HTML frame element
   * @param localeItem the locale item
   * @return the HtmlPageInfo, or null if pageName is not registered
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String pageName, LocaleItem localeItem) {
    // Returns the entry whose locale equals localeItem. Failing that, it returns the last
    // default-locale entry the loop passed, or null. Because a match returns at once, a default
    // entry is used only when no exact match exists in the set.
    java.util.Set<HtmlPageInfo> set = __htmlPagesMap.get(pageName);
    if (set==null) 
      return null;
    HtmlPageInfo default_page = null;
    for (HtmlPageInfo pageinfo : set) {
      if (pageinfo.getLocaleItem().isDefaultItem()) default_page = pageinfo;
      if (pageinfo.getLocaleItem().equals(localeItem)) return pageinfo;
    }
    return default_page;
  }
  
  /**
   * Gets the information for a given page in a given locale.
   * @param pageName the page name as given in the HTML frame element
   * @param localeItem the locale item
   * @return the HtmlPageInfo, or null if pageName is not registered
   */
  public HtmlPageInfo _getHtmlPageInfo (String pageName, LocaleItem localeItem) {
    return _getHtmlPageClassInfo (pageName, localeItem);
  }
      
  /**
   * Gets the name of the Ejs model file.
   * @return the name
   */
  public static String _getEjsModel() { return "/users/ehu/Sancho/Gravitational_Lensing_En.ejs"; }
  
  /**
   * Gets the model's directory.
   * @return the name
   */
  public static String _getModelDirectory() { return "users/ehu/Sancho/"; }
  
  /**
   * Gets the dimension of the applet, if a visual component is defined.
   * @return the dimension
   */  
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(940,593); }
  
  /**
   * Gets a list of names of resources to be loaded with getResourceAsStream().
   * @return the list
   */
   public static java.util.Set<String> _getEjsResources() {
     // Image paths the runtime loads as resources; a HashSet keeps no order, so callers must not
     // rely on the order of iteration.
     java.util.Set<String> set = new java.util.HashSet<String>();
     
     set.add("/users/ehu/Sancho/imagenes/Imagen27.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen25.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen26.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen17.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen30.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen24.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen29.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen34.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen21.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen18.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen36.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen22.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen35.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen28.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen19.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen9.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen39.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen23.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen32.png");
     set.add("/users/ehu/Sancho/imagenes/Imagen20.png");
    return set;
   }
  
  /**
   * Shared startup for main and getModelPane: it reads the window flags, sets look and feel,
   * search and library paths, and the help-page table, in that order.
   */
  public static boolean _common_initialization (String _theArguments[]) {
    String dealWithLookAndFeel = null;
    boolean dealWithDecorations = true;
      // Process arguments
    if (_theArguments!=null) {
      for (int i=0; i< _theArguments.length; i++) {  
        // The look-and-feel flag consumes the following argument as its value by advancing i, so
        // that value is not read again as a flag.
        if (_theArguments[i].equals("-_lookAndFeel")) dealWithLookAndFeel=_theArguments[++i];
        else if (_theArguments[i].equals("-_decorateWindows")) dealWithDecorations = true;
        else if (_theArguments[i].equals("-_doNotDecorateWindows")) dealWithDecorations = false;
      }
    }// end args != null
  // Set the windows and look and feel
    if (dealWithLookAndFeel!=null) OSPRuntime.setLookAndFeel(dealWithDecorations, dealWithLookAndFeel);
    // Adds the model directory to the loader's search path, so the image and HTML names registered
    // here resolve relative to it.
    ResourceLoader.addSearchPath("users/ehu/Sancho/");
    boolean blocked = false;

    // If the osp_ejs property is present, the library path is set here and blocked stops the
    // second assignment. If reading the property throws, blocked is cleared, so the fallback
    // assignment below still runs. Either way the path is set exactly once.
    try {
      if (System.getProperty("osp_ejs")!=null) {
       Simulation.setPathToLibrary("D:/prog/EJS_4.3.4/bin/config/"); 
       blocked = true;
      }
    } catch (Exception exc) { blocked = false; }
    // A missing screen property makes parseInt throw NumberFormatException, and so does a
    // non-numeric one. The empty catch then leaves the default screen unchanged.
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {}
    if (!blocked) Simulation.setPathToLibrary("D:/prog/EJS_4.3.4/bin/config/"); 

    // Registers six help pages for the default locale, each with its page name reused as the
    // heading, so lookups for any locale fall back to these files.
    _addHtmlPageInfo("Introduction","_default_","Introduction","./Gravitational_Lensing_En_Intro 1.html");
    _addHtmlPageInfo("Gravitational lensing","_default_","Gravitational lensing","./Gravitational_Lensing_En_Intro 2.html");
    _addHtmlPageInfo("PM lens and PM source","_default_","PM lens and PM source","./Gravitational_Lensing_En_Intro 3.html");
    _addHtmlPageInfo("PM lens and ES","_default_","PM lens and ES","./Gravitational_Lensing_En_Intro 4.html");
    _addHtmlPageInfo("SIS lens and ES","_default_","SIS lens and ES","./Gravitational_Lensing_En_Intro 5.html");
    _addHtmlPageInfo("Author","_default_","Author","./Gravitational_Lensing_En_Intro 6.html");

    // Always returns true, so with this body the failure branches in main and getModelPane are
    // never taken.
    return true;
  }

/**
 * Main method that will be called by Java
 */
  public static void main(String[] _theArguments) {
    // On failure this returns quietly under a launcher, which owns the JVM, and ends the process
    // otherwise.
    if (!_common_initialization(_theArguments)) {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new Gravitational_Lensing_En(_theArguments);
  }
  
  /**
   * Gets the optional JComponent to place into a frame, applet or whatever
   * @return the component
   */
  public static JComponent getModelPane(String[] _theArguments, JFrame frame) {
    if (!_common_initialization(_theArguments)) return null; 
    // Builds the model with autoRun set and returns the view element named like the simulation as
    // a Swing component for embedding. A null name lookup would make the cast yield null rather
    // than throw.
    Gravitational_Lensing_En _model = new Gravitational_Lensing_En("GravitationalLensing",frame,null,null,_theArguments,true);
    return (JComponent) _model._getView().getComponent("GravitationalLensing");
  }
  
// --------------------------------------------------------------------------
// Constructors
// --------------------------------------------------------------------------

  /**
   * Creates the model with no arguments
   */
  public Gravitational_Lensing_En() { this(null,null,null,null,null,false); }
  
  /**
   * Creates the model with command line arguments.
   * @param _theArguments the application arguments
   */
  public Gravitational_Lensing_En (String[] _theArguments) { this(null,null,null,null,_theArguments,true); }

  /**
   * Standard constructor used by the application and also by the launcher
   * @param _name the name of the simulation
   * @param _frame the main frame
   * @param _url the URL passed to the simulation
   * @param _applet the launcher applet
   * @param _theArguments the application arguments
   * @param _autoRun indicates if it should run instantly
   */
  public Gravitational_Lensing_En (final String _name, final Frame _frame, final URL _url, final LauncherApplet _applet, final String[] _theArguments, final boolean _autoRun) {
    // Arguments and applet are stored before the simulation is created, since the simulation's
    // construction may query them through the model.
    __theArguments = _theArguments;
    __theApplet = _applet;
    // When the default number format's decimal separator is not '.', for example a ',' locale that
    // would show 2.5 as "2,5", the JVM-wide FORMAT locale is switched to English. Every format
    // created afterwards, in any part of the program, then uses a decimal point.
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat)
    {
      DecimalFormatSymbols _symbols = ((DecimalFormat)_format).getDecimalFormatSymbols();
      if (_symbols.getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.ENGLISH); // the formats made from now on read and show a decimal point
    }
    // The simulation must exist before the view can be read from it, and arguments are processed
    // only after both are in place.
    _simulation = new Gravitational_Lensing_EnSimulation (this, _name, _frame,_url, _autoRun);
    _view = (Gravitational_Lensing_EnView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }

  public String _getClassEjsModel() { return _getEjsModel(); }
  
  public java.util.Set<String> _getClassEjsResources() {return _getEjsResources(); }
  
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  
  /**
   * Returns the top View object.
   */
  public View _getView() { return _view; }

  /**
   * Returns the top displayable Simulation object.
   */
  public Simulation _getSimulation() { return _simulation; }

  /**
   * Asks the runtime to redraw after every single step.
   */
  public int _getPreferredStepsPerDisplay() {return 1;}

// --------------------------------------------------------------------------
// Model methods
// --------------------------------------------------------------------------


// Variables
  /** _resetModel fuction */
  public void _resetModel() {
    // Restores every variable to its starting value and re-enables all four code pages. It also
    // reallocates the four grids, so this must run again after _freeMemory before any grid
    // routine.
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_constraints1 = true;
    _isEnabled_constraints2 = true;
    betax=2.;
    betay=3.;
    Dds=2.;
    Ds=4.;
    Dd=2.;
    M=4.;
    change=true;
    Npoints=400;
    xmin=-10.;
    xmax=10.;
    // Grid sizes follow Npoints as just set: four 400 by 400 arrays, 640,000 doubles in all with
    // the defaults.
    z = new double[Npoints][Npoints];
    o = new double[Npoints][Npoints];
    x1=0.;
    y1=0.;
    a=3.;
    b=1.;
    change2=true;
    colors=false;
    Ncolors=500;
    zz= new double[Npoints][Npoints];
    oo= new double[Npoints][Npoints];
    xx1=0.;
    yy1=0.;
    aa=3.;
    bb=1.;
    xxmin=-30.;
    xxmax=30.;
    c=3.;
    d=1.;
    // Evaluated with the values just assigned: sqrt(1*4/2) is about 1.414.
    sigmaV=Math.sqrt(d*Ds/Dds);
    change3=true;
    colors2=false;
    source="Point mass";
    type=0;
    // The function is (1-A)^2 - B^2 with A = w(2zetaC^2+x^2)/(2R^1.5), B = w*x^2/(2R^1.5) and R =
    // zetaC^2+x^2. Since A+B = w/sqrt(R), it factors as (1 - w/sqrt(R)) * (1 - w*zetaC^2/R^1.5).
    // Its zeros are therefore where sqrt(R) equals w and where R^1.5 equals w*zetaC^2. The
    // function reads w and zetaC from the fields each time it is evaluated, so it uses whatever
    // _initialization1 assigned just before solving.
    Critical_curve=new RealFunction(new UnivariateRealFunction()  {
          public double value(double x) {
            return 1d - 2d*w*(2d*zetaC*zetaC + x*x)/(2d*Math.pow(zetaC*zetaC + x*x,3d/2d)) + (w*(2d*zetaC*zetaC + x*x)/(2d*Math.pow(zetaC*zetaC + x*x,3d/2d)))*(w*(2d*zetaC*zetaC + x*x)/(2d*Math.pow(zetaC*zetaC + x*x,3d/2d)))-(w*x*x/(2d*Math.pow(zetaC*zetaC + x*x,3d/2d)))*(w*x*x/(2d*Math.pow(zetaC*zetaC + x*x,3d/2d)));
          }
        } );
    // Bisection only needs a bracket on which the function changes sign, and _initialization1
    // supplies one.
    Critical_curve.setSolver("Bisection");
    Critical_curve.setIntegrator("Romberg");
   }

  public void _initializeSolvers() {
  }

  /** _initializeModel fuction */
  public void _initializeModel() {
    // The order matters: _initialization1 derives zetaE, w and zetaC, which the start call in
    // _initialization2 and its branches read. Either step can be switched off through
    // _setPageEnabled.
    if (_isEnabled_initialization1) _initialization1();
    if (_isEnabled_initialization2) _initialization2();

    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
    // Both the automatic and the explicit solver reset only restore the initial conditions of
    // external applications, since this model has no ODE solvers of its own.
    _external.resetIC();
  }

  /** _resetSolvers fuction */
  public void _resetSolvers() {
    _external.resetIC();
  }

  /** _stepModel fuction */
  public void _stepModel() {
  }

  /** _updateModel fuction */
  public void _updateModel() {
    // The two constraints keep both plotting ranges symmetric about zero after each update.
    if (_isEnabled_constraints1) _constraints1();
    if (_isEnabled_constraints2) _constraints2();
  }

  /** _freeMemory fuction */
  public void _freeMemory() {
    // Drops the four grids so they can be collected. The grid routines index them, so they need
    // the reallocation done by _resetModel before running again.
    z = null;
    o = null;
    zz = null;
    oo = null;
    System.gc();
  }

  /** externalInitCommand fuction */
  public String _externalInitCommand(String _name) {
    return null;
  }

  /** externalSetValues fuction */
  public void _externalSetValues(boolean _fetch, ExternalApp app) {
  }

  /** externalGetValues fuction */
  public void _externalGetValues(boolean _fetch, ExternalApp app) {
  }

// --------------------------------------------------------------------------
// EJS code
// --------------------------------------------------------------------------

  // Fields declaration part
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  /**
   * Source position for the point-mass case; pointmass reads the pair as a vector from the lens
   * centre.
   */
  public double  betax = 2;

  public double  betay = 3;

  /**
   * The two image positions and their magnifications are written by pointmass and only read
   * elsewhere.
   */
  public double  zeta1x;

  public double  zeta1y;

  public double  zeta2x;

  public double  zeta2y;

  public double  mu1;

  public double  mu2;

  /**
   * Distances and lens mass; _initialization1 overwrites Ds with Dds+Dd, so a value set for Ds
   * alone lasts only until the next initialization.
   */
  public double  Dds = 2;

  public double  Ds = 4;

  public double  Dd = 2;

  public double  M = 4;

  public double  s;

  /**
   * Shows or hides the point-mass caustic and critical curve through button().
   */
  public boolean  change = true;

  /**
   * Einstein radius of the point-mass lens, set by _initialization1 and used by pointmass and the
   * critical-curve sizes.
   */
  public double  zetaE;

  /**
   * Half-width of the point-mass planes; the minimum methods return its negative so the view stays
   * centred on the lens.
   */
  public double  zoom;

  /**
   * Side length of every grid. Changing it without reallocating the arrays through _resetModel
   * would desynchronise the loops from the array sizes, and the grid spacing divides by Npoints-1,
   * so at least two points are needed.
   */
  public int  Npoints = 400;

  /**
   * Range of the elliptical-source grid on both axes, kept symmetric by _constraints1.
   */
  public double  xmin = -10;

  public double  xmax = 10;

  /**
   * z holds the source-plane mask of the elliptical case and o its lens-plane image, both indexed
   * [x step][y step].
   */
  public double[][]  z;

  public double[][]  o;

  /**
   * Centre and semi-axes of the elliptical source; a lies along x and b along y.
   */
  public double  x1 = 0;

  public double  y1 = 0;

  public double  a = 3;

  public double  b = 1;

  public boolean  change2 = true;

  /**
   * Chooses between a flat fill and log-magnification shading in put_image_el.
   */
  public boolean  colors = false;

  public int  Ncolors = 500;

  /**
   * Softened-lens counterparts of z and o.
   */
  public double[][]  zz;

  public double[][]  oo;

  /**
   * Centre, semi-axes and grid range of the source in the softened-lens case.
   */
  public double  xx1 = 0;

  public double  yy1 = 0;

  public double  aa = 3;

  public double  bb = 1;

  public double  xxmin = -30;

  public double  xxmax = 30;

  /**
   * c divides the softened-lens strength w, and d feeds the starting value of sigmaV.
   */
  public double  c = 3;

  public double  d = 1;

  /**
   * Field initializers run in textual order, so d, Ds and Dds already hold 1, 4 and 2 here. If
   * this line were placed above them it would compute sqrt(0/0), which is NaN.
   */
  public double  sigmaV = Math.sqrt(d*Ds/Dds);

  /**
   * Softened-lens quantities from _initialization1: the outer critical radius, the core radius,
   * the lens strength, and the bisection root together with its source-plane image.
   */
  public double  zetaEs;

  public double  zetaC;

  public double  w;

  public double  zetaCrit;

  public double  betaCrit;

  public boolean  change3 = true;

  public boolean  colors2 = false;

  /**
   * Must equal one of the three strings tested in start; any other value leaves type unchanged and
   * computes nothing.
   */
  public String  source = "Point mass";

  /**
   * Case index set by start: 0 point mass, 1 elliptical, 2 softened; the visibility methods
   * compare against it.
   */
  public int  type = 0;

  public RealFunction  Critical_curve;
// Disabled flags for initialization part
  private boolean _isEnabled_initialization1 = true;
  /**
   * Flags toggled by _setPageEnabled and restored to true by _resetModel.
   */
  private boolean _isEnabled_initialization2 = true;

// Disabled flags for constraints part
  private boolean _isEnabled_constraints1 = true;
  private boolean _isEnabled_constraints2 = true;

  static {
    // Runs when the class is initialized, before main, so the page map exists by the time
    // _common_initialization fills it.
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String,java.util.Set<HtmlPageInfo>>();
  }

  /**
   * Maps the four page names to their flags. The names are distinct, so at most one test matches,
   * and an unknown name only prints a warning.
   */
  public void _setPageEnabled(String _pageName, boolean _enabled) {
    boolean _found = false;
    if ("Definitions".equals(_pageName)) {
      _found = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("Start".equals(_pageName)) {
      _found = true;
      _isEnabled_initialization2 = _enabled;
    }
    if ("Elliptical".equals(_pageName)) {
      _found = true;
      _isEnabled_constraints1 = _enabled;
    }
    if ("Softened".equals(_pageName)) {
      _found = true;
      _isEnabled_constraints2 = _enabled;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  /** initialization1 fuction */
  public void _initialization1() {
 
        // With the defaults: Ds = 4, zetaE = sqrt(40*4*2/(4*2)) = sqrt(40), about 6.32.
        Ds = Dds+Dd;
        zetaE = Math.sqrt(40d*M*Dds/(Ds*Dd));
        // With sigmaV^2 = 2, Dds = 2, Ds = 4 and c = 3: w = 320*pi/36, about 27.93, and zetaC =
        // 15*2*2/4 = 15. sigmaV itself is not recomputed here.
        w = 80d*Dds*Math.PI*sigmaV*sigmaV/(Ds*c*c);
        zetaC = 15d*sigmaV*sigmaV*Dds/Ds;
        // This is the first zero of Critical_curve, where sqrt(zetaC^2+x^2) equals w:
        // sqrt(779.8-225), about 23.55 with the defaults. It is NaN when zetaC exceeds w.
        zetaEs = Math.sqrt(w*w-zetaC*zetaC);
        // The bracket [zetaEs/5, zetaEs] is about [4.71, 23.55] with the defaults. The other zero,
        // where (zetaC^2+x^2)^1.5 equals w*zetaC^2, falls near 10.7 and lies inside it, while the
        // upper end sits on the first zero.
        zetaCrit = Critical_curve.solve(zetaEs/5d,zetaEs);
        // Maps the critical radius into the source plane with the same softened lens equation that
        // put_image_sof uses, r = s - w*s/sqrt(zetaC^2+s^2).
        betaCrit = zetaCrit - w*zetaCrit/Math.sqrt(zetaCrit*zetaCrit+zetaC*zetaC);
 
  }

  /** initialization2 fuction */
  public void _initialization2() {
 
                        // Computes the images for the currently selected case as part of
                        // initialization.
                        start();
 
  }

  /** constraints1 fuction */
  public void _constraints1() {
 
        xmin = -xmax;
 
  }

  /** constraints2 fuction */
  public void _constraints2() {
 
        xxmin = -xxmax;
 
  }

  /** button fuction */
  public void button() {
 
      // The selector's on and off actions both call this, so it reads the flag the selector has
      // already written instead of toggling.
      if(change){
      _view.PM_Caustic.setVisible(true);
      _view.PM_CriticalCurve.setVisible(true);
      }
      else{
      _view.PM_Caustic.setVisible(false);
      _view.PM_CriticalCurve.setVisible(false);
      }
 
  }

  /** button2 fuction */
  public void button2() {
 
     if(change2){
        _view.ES_Caustic.setVisible(true);
        _view.ES_CriticalCurve.setVisible(true);
        }
        else{
       _view.ES_Caustic.setVisible(false);
      _view.ES_CriticalCurve.setVisible(false);
      }
 
  }

  /** button3 fuction */
  public void button3() {
 
     // The softened case shows four curves: the caustic and critical curve found by bisection,
     // plus their outer counterparts.
     if(change3){
        _view.SS_Caustic.setVisible(true);
        _view.SS_CausticE.setVisible(true);
        _view.SS_CriticalCurve.setVisible(true);
        _view.SS_CriticalCurveE.setVisible(true);
        }
       else{
       _view.SS_Caustic.setVisible(false);
       _view.SS_CausticE.setVisible(false);
       _view.SS_CriticalCurve.setVisible(false);
      _view.SS_CriticalCurveE.setVisible(false);
      }
 
  }

  /** start fuction */
  public void start() {
 
                {
                // Each branch moves its own pair of panels into view, then sets type before
                // computing, so visibility queries made during the redraw already see the new
                // case.
                if(source.equals("Point mass"))
                  {
                        _view.getElement("PointMass").setProperty("position", "CENTER");
                _view.getElement("PointMass2").setProperty("position", "DOWN");
                type=0;
                  pointmass();
            }
                else if(source.equals("Elliptical source"))
                  {
                _view.getElement("ExtendedSource").setProperty("position", "CENTER");
                _view.getElement("ExtendedSource2").setProperty("position", "DOWN");
                type=1;
                  elliptical();
                    }
                else if(source.equals("Softened sphere lens"))
                  {
                _view.getElement("SoftenedSphere").setProperty("position", "CENTER");
                _view.getElement("SoftenedSphere2").setProperty("position", "DOWN");
                type=2;
                  softened();
                    }
      }
 
  }

/** _method_for_ExtendedSource_visible method */
  public boolean _method_for_ExtendedSource_visible() {
 
   // Visibility callbacks like this one depend only on type, so one start call switches the whole
   // display.
   return (type==1);
 
  }

  /** _method_for_ES_Center_sizeX method */
  public double _method_for_ES_Center_sizeX() {
 
     // With xmax = 10 the centre marker is 2 units wide.
     return xmax/5;
 
  }

  /** _method_for_ES_Center_sizeY method */
  public double _method_for_ES_Center_sizeY() {
 
     return xmax/5;
 
  }

/** _method_for_ES_Center_dragAction method */
  public void _method_for_ES_Center_dragAction() {
 
        elliptical();
 
  }

  /** _method_for_ES_CriticalCurve_sizeX method */
  public double _method_for_ES_CriticalCurve_sizeX() {
 
     // Diameter of the Einstein ring, about 12.65 with the defaults.
     return 2*zetaE;
 
  }

  /** _method_for_ES_CriticalCurve_sizeY method */
  public double _method_for_ES_CriticalCurve_sizeY() {
 
     return 2*zetaE;
 
  }

/** _method_for_ES_Zoom_dragaction method */
  public void _method_for_ES_Zoom_dragaction() {
 
        elliptical();
 
  }

/** _method_for_Reset_action method */
  public void _method_for_Reset_action() {
 
    // Resets all parameters while keeping the selected case; see restart.
    restart();
 
  }

/** _method_for_Types_action method */
  public void _method_for_Types_action() {
 
       start();
 
  }

/** _method_for_PointMass_visible method */
  public boolean _method_for_PointMass_visible() {
 
   return (type==0);
 
  }

  /** _method_for_PM_SourcePlane_minimumX method */
  public double _method_for_PM_SourcePlane_minimumX() {
 
     // Both plane limits mirror zoom, so each plane spans -zoom to the maximum the view sets.
     return -zoom;
 
  }

  /** _method_for_PM_SourcePlane_minimumY method */
  public double _method_for_PM_SourcePlane_minimumY() {
 
     return -zoom;
 
  }

/** _method_for_PM_SourcePosition_dragAction method */
  public void _method_for_PM_SourcePosition_dragAction() {
 
            // Dragging the source and releasing it both rerun start, which re-dispatches on source
            // and recomputes the images for the new position.
            start();
 
  }

/** _method_for_PM_SourcePosition_releaseAction method */
  public void _method_for_PM_SourcePosition_releaseAction() {
 
                start();
 
  }

  /** _method_for_PM_LensPlane_minimumX method */
  public double _method_for_PM_LensPlane_minimumX() {
 
     return -zoom;
 
  }

  /** _method_for_PM_LensPlane_minimumY method */
  public double _method_for_PM_LensPlane_minimumY() {
 
     return -zoom;
 
  }

  /** _method_for_PM_CriticalCurve_sizeX method */
  public double _method_for_PM_CriticalCurve_sizeX() {
 
     return 2*zetaE;
 
  }

  /** _method_for_PM_CriticalCurve_sizeY method */
  public double _method_for_PM_CriticalCurve_sizeY() {
 
     return 2*zetaE;
 
  }

/** _method_for_PM_Zoom_dragaction method */
  public void _method_for_PM_Zoom_dragaction() {
 
     pointmass();
 
  }

/** _method_for_PointMass2_visible method */
  public boolean _method_for_PointMass2_visible() {
 
   return (type==0);
 
  }

/** _method_for_PM2_Betax_action method */
  public void _method_for_PM2_Betax_action() {
 
    // Each parameter action calls _initialize so that the derived radii are recomputed from the
    // edited value.
    _initialize();  
 
  }

/** _method_for_PM2_Betay_action method */
  public void _method_for_PM2_Betay_action() {
 
      _initialize();
 
  }

/** _method_for_PM2_Selector_action method */
  public void _method_for_PM2_Selector_action() {
 
   // The selectors pause the simulation first and then refresh through their on and off actions.
   _pause();
 
  }

/** _method_for_PM2_Selector_actionon method */
  public void _method_for_PM2_Selector_actionon() {
 
  button();
 
  }

/** _method_for_PM2_Selector_actionoff method */
  public void _method_for_PM2_Selector_actionoff() {
 
  button();
 
  }

/** _method_for_PM2_M_action method */
  public void _method_for_PM2_M_action() {
 
       _initialize();
 
  }

/** _method_for_PM2_Dd_action method */
  public void _method_for_PM2_Dd_action() {
 
     _initialize();
 
  }

/** _method_for_PM2_Dds_action method */
  public void _method_for_PM2_Dds_action() {
 
    _initialize();
 
  }

/** _method_for_PM2_Ds_action method */
  public void _method_for_PM2_Ds_action() {
 
    _initialize();
 
  }

/** _method_for_ExtendedSource2_visible method */
  public boolean _method_for_ExtendedSource2_visible() {
 
   return (type==1);
 
  }

/** _method_for_ES2_a_action method */
  public void _method_for_ES2_a_action() {
 
                 _initialize();
 
  }

/** _method_for_ES2_b_action method */
  public void _method_for_ES2_b_action() {
 
                _initialize();
 
  }

/** _method_for_ES2_M_action method */
  public void _method_for_ES2_M_action() {
 
         _initialize();
 
  }

/** _method_for_ES2_SelectorCritical_action method */
  public void _method_for_ES2_SelectorCritical_action() {
 
               _pause();
 
  }

/** _method_for_ES2_SelectorCritical_actionon method */
  public void _method_for_ES2_SelectorCritical_actionon() {
 
                button2();
 
  }

/** _method_for_ES2_SelectorCritical_actionoff method */
  public void _method_for_ES2_SelectorCritical_actionoff() {
 
                button2();
 
  }

/** _method_for_ES2_SelectorColors_action method */
  public void _method_for_ES2_SelectorColors_action() {
 
               _pause();
 
  }

/** _method_for_ES2_SelectorColors_actionon method */
  public void _method_for_ES2_SelectorColors_actionon() {
 
  // Recomputes only the lens-plane image so the new shading applies; the source mask z is
  // unchanged.
  put_image_el();
 
  }

/** _method_for_ES2_SelectorColors_actionoff method */
  public void _method_for_ES2_SelectorColors_actionoff() {
 
  put_image_el();
 
  }

/** _method_for_ES2_x1_action method */
  public void _method_for_ES2_x1_action() {
 
        _initialize();
 
  }

/** _method_for_ES2_y1_action method */
  public void _method_for_ES2_y1_action() {
 
   _initialize();
 
  }

/** _method_for_ES2_Dd_action method */
  public void _method_for_ES2_Dd_action() {
 
   _initialize();
 
  }

/** _method_for_ES2_Dds_action method */
  public void _method_for_ES2_Dds_action() {
 
   _initialize();
 
  }

/** _method_for_ES2_Ds_action method */
  public void _method_for_ES2_Ds_action() {
 
     _initialize();
 
  }

/** _method_for_SoftenedSphere_visible method */
  public boolean _method_for_SoftenedSphere_visible() {
 
   return (type==2);
 
  }

  /** _method_for_SS_Center_sizeX method */
  public double _method_for_SS_Center_sizeX() {
 
     // With xxmax = 30 the marker is 3 units wide.
     return xxmax/10;
 
  }

  /** _method_for_SS_Center_sizeY method */
  public double _method_for_SS_Center_sizeY() {
 
     return xxmax/10;
 
  }

/** _method_for_SS_Center_dragAction method */
  public void _method_for_SS_Center_dragAction() {
 
        softened();
 
  }

  /** _method_for_SS_Caustic_sizeX method */
  public double _method_for_SS_Caustic_sizeX() {
 
     // Caustic diameter from the bisection root's source-plane image.
     return 2*betaCrit;
 
  }

  /** _method_for_SS_Caustic_sizeY method */
  public double _method_for_SS_Caustic_sizeY() {
 
     return 2*betaCrit;
 
  }

  /** _method_for_SS_CriticalCurve_sizeX method */
  public double _method_for_SS_CriticalCurve_sizeX() {
 
    return 2*zetaCrit;
 
  }

  /** _method_for_SS_CriticalCurve_sizeY method */
  public double _method_for_SS_CriticalCurve_sizeY() {
 
    return 2*zetaCrit;
 
  }

  /** _method_for_SS_CriticalCurveE_sizeX method */
  public double _method_for_SS_CriticalCurveE_sizeX() {
 
        return 2*zetaEs;
 
  }

  /** _method_for_SS_CriticalCurveE_sizeY method */
  public double _method_for_SS_CriticalCurveE_sizeY() {
 
       return 2*zetaEs;
 
  }

/** _method_for_SS_Zoom_action method */
  public void _method_for_SS_Zoom_action() {
 
     // _constraints2 runs only on update, so the range is mirrored here before the grids are
     // rebuilt.
     xxmin=-xxmax;
        softened();
 
  }

/** _method_for_SoftenedSphere2_visible method */
  public boolean _method_for_SoftenedSphere2_visible() {
 
   return (type==2);
 
  }

/** _method_for_SS2_a_action method */
  public void _method_for_SS2_a_action() {
 
                  _initialize();
 
  }

/** _method_for_SS2_b_action method */
  public void _method_for_SS2_b_action() {
 
                 _initialize();
 
  }

/** _method_for_SS2_SigmaV_action method */
  public void _method_for_SS2_SigmaV_action() {
 
      _initialize();
 
  }

/** _method_for_SS2_SelectorCritical_action method */
  public void _method_for_SS2_SelectorCritical_action() {
 
      _pause();
 
  }

/** _method_for_SS2_SelectorCritical_actionon method */
  public void _method_for_SS2_SelectorCritical_actionon() {
 
                button3();
 
  }

/** _method_for_SS2_SelectorCritical_actionoff method */
  public void _method_for_SS2_SelectorCritical_actionoff() {
 
                button3();
 
  }

/** _method_for_SS2_SelectorColors_action method */
  public void _method_for_SS2_SelectorColors_action() {
 
             _pause();
 
  }

/** _method_for_SS2_SelectorColors_actionon method */
  public void _method_for_SS2_SelectorColors_actionon() {
 
        put_image_sof();
 
  }

/** _method_for_SS2_SelectorColors_actionoff method */
  public void _method_for_SS2_SelectorColors_actionoff() {
 
  put_image_sof();
 
  }

/** _method_for_SS2_x1_action method */
  public void _method_for_SS2_x1_action() {
 
                _initialize();
 
  }

/** _method_for_SS2_y1_action method */
  public void _method_for_SS2_y1_action() {
 
   _initialize();
 
  }

/** _method_for_SS2_Dds_action method */
  public void _method_for_SS2_Dds_action() {
 
    _initialize();
 
  }

/** _method_for_SS2_Ds_action method */
  public void _method_for_SS2_Ds_action() {
 
     _initialize();
 
  }

/** _method_for_SS2_zetaC_action method */
  public void _method_for_SS2_zetaC_action() {
 
     _initialize();
 
  }

/** pointmass fuction */
  public void pointmass() {
 
                // With the default source (2, 3), r = sqrt(13), about 3.606. Betax and Betay form
                // the unit direction; a source exactly at the origin would give 0/0 here.
                double r=Math.hypot(betax,betay);
                double Betax = betax/r;
                double Betay = betay/r;
                // Both roots of the point-lens equation lie on the source's line through the lens.
                // With zetaE^2 = 40, sqrt(13+160) is about 13.15, giving 8.38 along the source
                // direction and -4.77, that is on the opposite side.
                zeta1x = 0.5d*(r+Math.sqrt(Math.pow(r,2d)+4d*Math.pow(zetaE,2d)))*Betax;
                zeta2x = 0.5d*(r-Math.sqrt(Math.pow(r,2d)+4d*Math.pow(zetaE,2d)))*Betax;
                zeta1y = 0.5d*(r+Math.sqrt(Math.pow(r,2d)+4d*Math.pow(zetaE,2d)))*Betay;
                zeta2y = 0.5d*(r-Math.sqrt(Math.pow(r,2d)+4d*Math.pow(zetaE,2d)))*Betay;
                double s1 = Math.hypot(zeta1x,zeta1y);
                double s2 = Math.hypot(zeta2x,zeta2y);
                // mu = s^4/(s^4 - zetaE^4): for 8.38 this is 4929/3329, about 1.48. The inner
                // image gives 519/(519-1600), about -0.48, whose sign is then dropped.
                mu1 = Math.pow(s1,4.)/(Math.pow(s1,4.)-Math.pow(zetaE,4.));
                mu2 = Math.pow(s2,4.)/(Math.pow(s2,4.)-Math.pow(zetaE,4.));
                mu2=Math.abs(mu2);
 
  }

/** elliptical fuction */
  public void elliptical() {
 
                // Coordinates run from xmin at index 0 to xmax at index Npoints-1 in steps of
                // 20/399, about 0.050, with the defaults. Points inside or on the ellipse get 0.52
                // and others -2.
                double xe, ye;
                for(int i=0; i<Npoints; i++)
                        {
                        for(int j=0; j<Npoints; j++)
                                {
                                        xe = i*(xmax-xmin)/(Npoints-1)+xmin;
                                        ye = j*(xmax-xmin)/(Npoints-1)+xmin;
                                        if(((xe-x1)*(xe-x1)/(a*a)+(ye-y1)*(ye-y1)/(b*b))<=1.) z[i][j] = 0.52;
                                        else z[i][j] =-2;
 
                                }
                        }
                // The lens-plane image is rebuilt right away so both panels match the new source.
                put_image_el();
 
  }

/** put_image_el fuction */
  public void put_image_el() {
 
                double xe,ye,r,s;
                // The Einstein radius is recomputed from the current fields rather than read from
                // zetaE, so it follows edits made since the last initialization.
                double zE=Math.sqrt(40d*M*Dds/(Ds*Dd));
                for(int i=0; i<Npoints; i++)
                        {
                        for(int j=0; j<Npoints; j++)
                                {
                                        // Every cell starts as -2 background; the lens centre,
                                        // where s is 0, keeps it, which also avoids dividing by
                                        // zero.
                                        o[i][j]=-2;
                                        xe = i*(xmax-xmin)/(Npoints-1)+xmin;
                                        ye = j*(xmax-xmin)/(Npoints-1)+xmin;
                                        s = Math.hypot(xe,ye);
                                        if(s > 0.)
                                                {
                                                // Maps the lens-plane point back to the source plane
                                                // along its own direction. For (8, 0): r = 8 - 40/8
                                                // = 3, which lands on the edge of the default
                                                // ellipse, 9/9 = 1, so the cell is filled.
                                                r = s-zE*zE/s;
                                                double rx = r*xe/s;
                                                double ry = r*ye/s;
                                                if(((rx-x1)*(rx-x1)/(a*a)+(ry-y1)*(ry-y1)/(b*b))<=1.)
                                                        {
                                                                // Shading uses the log of the point-lens
                                                                // magnification: at s = 8 it is log(4096/2496),
                                                                // about 0.50. On the Einstein ring the denominator
                                                                // is zero, so a cell landing exactly there would get
                                                                // an infinite value.
                                                                if(colors==true)o[i][j]=Math.log(Math.abs(Math.pow(s,4.)/(Math.pow(s,4.)-Math.pow(zE,4.))));
                                                        else o[i][j]= 2.3;                                      
                                                        }
                                           }
                             }
                   }
 
  }

/** softened fuction */
  public void softened() {
 
                double xe, ye;
                for(int i=0; i<Npoints; i++)
                        {
                        for(int j=0; j<Npoints; j++)
                                {
                                        // The softened grid spans -30 to 30 in steps of 60/399,
                                        // about 0.150, and marks source cells with 0.6.
                                        xe = i*(xxmax-xxmin)/(Npoints-1)+xxmin;
                                        ye = j*(xxmax-xxmin)/(Npoints-1)+xxmin;
                                        if(((xe-xx1)*(xe-xx1)/(aa*aa)+(ye-yy1)*(ye-yy1)/(bb*bb))<=1.) zz[i][j] = 0.6;
                                        else zz[i][j] =-2;
 
                                }
                        }
                // As in elliptical, the image is rebuilt immediately after the mask.
                put_image_sof();
 
  }

/** put_image_sof fuction */
  public void put_image_sof() {
 
                double xe,ye,r,s;
                for(int i=0; i<Npoints; i++)
                        {
                        for(int j=0; j<Npoints; j++)
                                {
                                        oo[i][j]=-2;
                                        xe = i*(xxmax-xxmin)/(Npoints-1)+xxmin;
                                        ye = j*(xxmax-xxmin)/(Npoints-1)+xxmin;
                                        s = Math.hypot(xe,ye);
                                        if(s > 0.)
                                                {
                                                // Softened lens equation r = s -
                                                // w*s/sqrt(zetaC^2+s^2). At s = 30 with the
                                                // defaults, r = 30 - 27.93*30/33.54, about 5.02,
                                                // which falls outside the default ellipse along x
                                                // because 5.02^2/9 > 1.
                                                double RE = zetaC*zetaC + s*s;
                                                r = s-( w*s)/(Math.sqrt(RE));
                                                double rx = r*xe/s;
                                                double ry = r*ye/s;
                                                if(((rx-xx1)*(rx-xx1)/(aa*aa)+(ry-yy1)*(ry-yy1)/(bb*bb))<=1.)
                                                        {
                                                                // The denominator vanishes where sqrt(RE) equals w,
                                                                // on the critical radius zetaEs, because w^4 -
                                                                // w^2*zetaC^2 - w^4 + w^2*zetaC^2 = 0. Cells near
                                                                // that radius therefore get very large log values.
                                                                if(colors2==true)oo[i][j]=Math.log(Math.abs(Math.pow(RE,2)/(Math.pow(RE,2)- w*(zetaC*zetaC * Math.sqrt(RE) +Math.pow(RE,1.5))+w*w*zetaC*zetaC)));
                                                        else oo[i][j]= 5.1;                                     
                                                        }
                                           }
                             }
                   }
 
  }

/** restart fuction */
  public void restart() {
 
                // Keep the selected source across the reset
                String source = this.source;
                // The reset path assigns "Point mass" back to source, so the selection is kept in
                // a local that shadows the field and restored before start dispatches on it. The
                // final view update then redraws everything at once.
                _reset();
                this.source = source;
                start();
                _view.update();
 
  }

}
