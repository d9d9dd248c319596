/*
 * Binds the lensing model to its view and runs it. The constructor creates the view, sets the
 * frame rate and steps per display, resets, registers description pages and chooses a locale.
 * setViewLocale writes English titles, sizes, number formats and tooltips onto named elements of
 * three tabs (point mass, elliptical source, softened sphere) and the shared button bar, then
 * defers to the superclass. initEmersion opens a Moodle connection when the launching applet
 * supplies a MoodleURL parameter.
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

@SuppressWarnings("serial")
class Gravitational_Lensing_EnSimulation extends Simulation {

    /**
     * _view is the window name handed to the view constructor, and _frame is its parent frame. The
     * applet passes either "GravitationalLensing" with a frame, or null for both.
     */
    public Gravitational_Lensing_EnSimulation(Gravitational_Lensing_En _model, String _view, Frame _frame, URL _codeBase, boolean _autoplayFirst) {
      super();
      videoUtil = new VideoUtil();
      // Reading a system property can throw, for example a SecurityException inside a sandboxed
      // applet. Any exception is treated as not running under EJS.
      try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch( Exception exc ) { setUnderEjs(false); }
          setCodebase(_codeBase);
      setModel(_model);
      // The model's back-reference is set before the view is built. The view and the model's _view
      // field receive the same new instance in one expression.
      _model._simulation=this;
      setView(_model._view=new Gravitational_Lensing_EnView(this,_view,_frame));
      // Registers the main window under the same name that getMainWindow and getWindowsList
      // return.
      if (_model._isApplet()) _model._getApplet().captureWindow(_model,"GravitationalLensing");


		// 20 frames per second; the number of model steps per frame comes from the model itself.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and leave autoplay off; only the order differs. When _autoplayFirst
		// is true, autoplay is cleared before the reset, and otherwise after it.
		if (_autoplayFirst) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
		// The six page titles match those registered by the applet, in the same order. Each page
		// is sized 989 by 403.
		addDescriptionPage("Introduction",989,403);      addDescriptionPage("Gravitational lensing",989,403);      addDescriptionPage("PM lens and PM source",989,403);      addDescriptionPage("PM lens and ES",989,403);      addDescriptionPage("SIS lens and ES",989,403);      addDescriptionPage("Author",989,403);
         // A "locale" applet parameter takes precedence. Otherwise the current locale item is
         // applied again, which runs the view localization.
         if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
         else setLocaleItem(getLocaleItem(),false);
    }

    @Override
	public java.util.List<String> getWindowsList() {
      // The list holds a single window, so the main window is the only one.
      java.util.List<String> list = new java.util.ArrayList<String>();
      list.add("GravitationalLensing");
      return list;
	}

    @Override
	public String getMainWindow() {
      return "GravitationalLensing";
	}

	@Override
  protected void setViewLocale() {
    // Each getElement call returns the element, so setProperty calls chain on it. The outer window
    // is 940 by 570 and each lens tab is 940 by 480.
    getView().getElement("GravitationalLensing")
      .setProperty("title","Gravitational lensing")
      .setProperty("size","940,570");
    getView().getElement("PointMass")
      .setProperty("size","940,480")
      .setProperty("tooltip","Point-mass lens and point-mass source");
    getView().getElement("PM_Panel1")
      .setProperty("size","900,480");
    // The doubled backslash puts a single backslash into the string, so the axis title is
    // "$\beta$x". Each source and lens plot is 450 by 450, and two side by side fill the 900-wide
    // inner panel.
    getView().getElement("PM_SourcePlane")
      .setProperty("title","Source plane")
      .setProperty("titleX","$\\beta$x")
      .setProperty("titleY","$\\beta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the source position");
    // Elements fetched without a following setProperty get no localized properties here.
    getView().getElement("PM_SourcePosition");
    getView().getElement("PM_Caustic");
    getView().getElement("PM_LensPlane")
      .setProperty("title","Lens plane")
      .setProperty("titleX","$\\theta$x")
      .setProperty("titleY","$\\theta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the image position");
    getView().getElement("PM_Image1Position");
    getView().getElement("PM_Image2Position");
    getView().getElement("PM_CriticalCurve");
    getView().getElement("PM_Panel2")
      .setProperty("size","40,480");
    getView().getElement("PM_Zoom")
      .setProperty("tooltip","Zoom the window");
    getView().getElement("ExtendedSource")
      .setProperty("size","940,480")
      .setProperty("tooltip","Point-mass lens and extended source");
    getView().getElement("ES_Panel1")
      .setProperty("size","900,480");
    getView().getElement("ES_SourcePlane")
      .setProperty("title","Source plane")
      .setProperty("titleX","$\\beta$x")
      .setProperty("titleY","$\\beta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the source position");
    getView().getElement("ES_SourcePosition");
    getView().getElement("ES_Center");
    getView().getElement("ES_Caustic");
    getView().getElement("ES_LensPlane")
      .setProperty("title","Lens plane")
      .setProperty("titleX","$\\theta$x")
      .setProperty("titleY","$\\theta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the image position");
    getView().getElement("ES_ImagePosition");
    getView().getElement("ES_CriticalCurve");
    getView().getElement("ES_Panel2")
      .setProperty("size","40,480");
    getView().getElement("ES_Zoom")
      .setProperty("tooltip","Zoom the window");
    getView().getElement("SoftenedSphere")
      .setProperty("size","940,480")
      .setProperty("tooltip","Softened isothermal sphere lens and extended source");
    getView().getElement("SS_Panel1")
      .setProperty("size","900,480");
    getView().getElement("SS_SourcePlane")
      .setProperty("title","Source plane")
      .setProperty("titleX","$\\beta$x")
      .setProperty("titleY","$\\beta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the source position");
    getView().getElement("SS_SourcePosition");
    getView().getElement("SS_Center");
    getView().getElement("SS_Caustic");
    getView().getElement("SS_CausticE");
    getView().getElement("SS_LensPlane")
      .setProperty("title","Lens plane")
      .setProperty("titleX","$\\theta$x")
      .setProperty("titleY","$\\theta$y")
      .setProperty("size","450,450")
      .setProperty("tooltip","A graphic that shows the image position");
    getView().getElement("SS_ImagePosition");
    getView().getElement("SS_CriticalCurve");
    getView().getElement("SS_CriticalCurveE");
    getView().getElement("SS_Panel2")
      .setProperty("size","40,480");
    getView().getElement("SS_Zoom")
      .setProperty("tooltip","Zoom the window");
    getView().getElement("Buttons")
      .setProperty("size","940,90")
      .setProperty("tooltip","The buttons for each of the previous lens and sources");
    getView().getElement("CommonButtons")
      .setProperty("size","230,60");
    getView().getElement("Reset")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("size","100,30")
      .setProperty("tooltip","Resets the initial conditions");
    // The options string holds three semicolon-separated entries in this order: point mass,
    // elliptical source, softened sphere lens.
    getView().getElement("Types")
      .setProperty("options","Point mass;Elliptical source;Softened sphere lens")
      .setProperty("size","200,30")
      .setProperty("tooltip","Source and lens types");
    // This panel's 670 width plus the 230-wide CommonButtons gives 900, which fits inside the
    // 940-wide Buttons bar.
    getView().getElement("PointMass2")
      .setProperty("size","670,90");
    getView().getElement("PM2_Panel1")
      .setProperty("size","580,35");
    getView().getElement("PM2_Betax")
      .setProperty("format","$\\beta$x = 0.###")
      .setProperty("size","140,35")
      .setProperty("tooltip","The source's x coordinate");
    getView().getElement("PM2_Betay")
      .setProperty("format","$\\beta$y = 0.###")
      .setProperty("size","140,35")
      .setProperty("tooltip","The source's y coordinate");
    getView().getElement("PM2_Selector")
      .setProperty("text","Critical curves and caustics")
      .setProperty("size","230,30")
      .setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getView().getElement("PM2_Panel2")
      .setProperty("size","580,35");
    // The text before 0.### is a literal prefix. Read as a decimal pattern, 0.### keeps at least
    // one integer digit and at most three decimals, so a mass of 1.23456 appears as "M = 1.235".
    getView().getElement("PM2_M")
      .setProperty("format","M = 0.###")
      .setProperty("tooltip","The mass of the lens");
    getView().getElement("PM2_Dd")
      .setProperty("format","Dd = 0.###")
      .setProperty("tooltip","The distance between the lens and the observer");
    getView().getElement("PM2_Dds")
      .setProperty("format","Dds = 0.###")
      .setProperty("tooltip","The distance between the lens and the source");
    getView().getElement("PM2_Ds")
      .setProperty("format","Ds = 0.###")
      .setProperty("tooltip","The distance between the source and the observer");
    getView().getElement("ExtendedSource2")
      .setProperty("size","670,90");
    getView().getElement("ES2_Panel1")
      .setProperty("size","575,35");
    getView().getElement("ES2_Panel11")
      .setProperty("size","280,35");
    getView().getElement("ES2_a")
      .setProperty("format","Radiusx = 0.###")
      .setProperty("tooltip","The source's radius in the x axis");
    getView().getElement("ES2_b")
      .setProperty("format","Radiusy = 0.###")
      .setProperty("tooltip","The source's radius in the y axis");
    getView().getElement("ES2_M")
      .setProperty("format","M = 0.###")
      .setProperty("tooltip","The mass of the lens");
    // The two check boxes on the elliptical-source panel, at 200 and 95 wide, share a row of the
    // 575-wide panel.
    getView().getElement("ES2_SelectorCritical")
      .setProperty("text","Critical curves and caustics")
      .setProperty("size","200,30")
      .setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getView().getElement("ES2_SelectorColors")
      .setProperty("text","Brightness")
      .setProperty("size","95,30")
      .setProperty("tooltip","Makes the magnification of the image appear and disappear");
    getView().getElement("ES2_Panel2")
      .setProperty("size","575,35");
    getView().getElement("ES2_x1")
      .setProperty("format","Centerx = 0.###")
      .setProperty("tooltip","The source's center's x coordinate");
    getView().getElement("ES2_y1")
      .setProperty("format","Centery = 0.###")
      .setProperty("tooltip","The source's center's y coordinate");
    getView().getElement("ES2_Dd")
      .setProperty("format","Dd = 0.###")
      .setProperty("tooltip","The distance between the lens and the observer");
    getView().getElement("ES2_Dds")
      .setProperty("format","Dds = 0.###")
      .setProperty("tooltip","The distance between the lens and the source");
    getView().getElement("ES2_Ds")
      .setProperty("format","Ds = 0.###")
      .setProperty("tooltip","The distance between the source and the observer");
    getView().getElement("SoftenedSphere2")
      .setProperty("size","670,90");
    getView().getElement("SS2_Panel1")
      .setProperty("size","575,35");
    getView().getElement("SS2_Panel11")
      .setProperty("size","280,35");
    getView().getElement("SS2_a")
      .setProperty("format","Radiusx = 0.###")
      .setProperty("tooltip","The source's radius in the x axis");
    getView().getElement("SS2_b")
      .setProperty("format","Radiusy = 0.###")
      .setProperty("tooltip","The source's radius in the y axis");
    // The format prefix uses the same dollar-delimited notation as the axis titles, here for
    // sigma.
    getView().getElement("SS2_SigmaV")
      .setProperty("format","$\\sigma$v = 0.###")
      .setProperty("tooltip","The velocity dispersion of the stars forming the galaxy");
    getView().getElement("SS2_SelectorCritical")
      .setProperty("text","Critical curves and caustics")
      .setProperty("size","200,30")
      .setProperty("tooltip","Makes critical curves and caustics appear and disappear");
    getView().getElement("SS2_SelectorColors")
      .setProperty("text","Brightness")
      .setProperty("size","95,30")
      .setProperty("tooltip","Makes the magnification of the image appear and disappear");
    getView().getElement("SS2_Panel2")
      .setProperty("size","575,35");
    getView().getElement("SS2_x1")
      .setProperty("format","Centerx = 0.###")
      .setProperty("tooltip","The source's center's x coordinate");
    getView().getElement("SS2_y1")
      .setProperty("format","Centery = 0.###")
      .setProperty("tooltip","The source's center's y coordinate");
    getView().getElement("SS2_Dds")
      .setProperty("format","Dds = 0.###")
      .setProperty("tooltip","The distance between the lens and the source");
    getView().getElement("SS2_Ds")
      .setProperty("format","Ds = 0.###")
      .setProperty("tooltip","The distance between the source and the observer");
    // The softened-sphere panel's last field uses theta in its prefix, like the lens-plane axes.
    getView().getElement("SS2_zetaC")
      .setProperty("format","$\\theta$c = 0.###")
      .setProperty("tooltip","The galaxy's core's angle");
    // The superclass step runs only after every English property above has been written.
    super.setViewLocale();
  }

    @Override
  public LauncherApplet initEmersion() {
          // box is null when no launching applet is available. In that case no Moodle connection
          // is made and null is returned.
          LauncherApplet box = super.initEmersion();
          if (box!=null) {
      String moodle = box.getParameter("MoodleURL");
      // The parameter value is printed even when it is null; only a non-null value creates the
      // connection stored in the inherited eMersion field.
      System.out.println("MoodleURL = "+moodle);
      if (moodle!=null) eMersion = new MoodleConnection(box,this);
          }
          return box;
  }
}
