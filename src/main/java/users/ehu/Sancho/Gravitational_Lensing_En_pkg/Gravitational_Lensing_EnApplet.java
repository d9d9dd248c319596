/*
 * Launches the gravitational lensing simulation as an applet. It turns off several Open Source
 * Physics tools when the class loads, adds resource search paths and registers six HTML
 * description pages. It then builds the model, with the parent frame if one exists and without it
 * otherwise. Reset, initialize and stop are passed on to that model.
 */
package users.ehu.Sancho.Gravitational_Lensing_En_pkg;

import org.colos.ejs.library.LauncherApplet;

@SuppressWarnings("serial")
public class Gravitational_Lensing_EnApplet extends LauncherApplet {

  static {
  	// These flags sit in a static initializer, so they are set when the class loads, before init
  	// builds any model.
  	org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
  	org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
  	org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
  	org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
  	org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  @Override
	public void init() {
        super.init();
        // Three search paths are added: an applet-relative one, one built from the codebase URL,
        // and a plain relative one. The six pages registered next carry the same titles that the
        // simulation later passes to addDescriptionPage.
        org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/ehu/Sancho/");
        org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/Sancho/");        org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/Sancho/");        Gravitational_Lensing_En._addHtmlPageInfo("Introduction","_default_","Introduction","./Gravitational_Lensing_En_Intro 1.html");      Gravitational_Lensing_En._addHtmlPageInfo("Gravitational lensing","_default_","Gravitational lensing","./Gravitational_Lensing_En_Intro 2.html");      Gravitational_Lensing_En._addHtmlPageInfo("PM lens and PM source","_default_","PM lens and PM source","./Gravitational_Lensing_En_Intro 3.html");      Gravitational_Lensing_En._addHtmlPageInfo("PM lens and ES","_default_","PM lens and ES","./Gravitational_Lensing_En_Intro 4.html");      Gravitational_Lensing_En._addHtmlPageInfo("SIS lens and ES","_default_","SIS lens and ES","./Gravitational_Lensing_En_Intro 5.html");      Gravitational_Lensing_En._addHtmlPageInfo("Author","_default_","Author","./Gravitational_Lensing_En_Intro 6.html");      if (getParentFrame()!=null) {
		  // Both branches store the simulation and view taken from the new model. The only
		  // difference is that the window name and parent frame are passed here and replaced by
		  // null in the else branch.
		  _model = new Gravitational_Lensing_En("GravitationalLensing",getParentFrame(),getCodeBase(),this,null,true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
      }
      else {
		  _model = new Gravitational_Lensing_En(null,null,getCodeBase(),this,null,true);
		  _simulation = _model._getSimulation();
		  _view = _model._getView();
      }
		// Runs once _simulation exists; the override in the simulation class reads the MoodleURL
		// applet parameter.
		_simulation.initEmersion();
	}

	@Override
	public void _reset() { _model._reset(); }
	@Override
	public void _initialize() { _model._initialize(); }
	/**
	 * stop hands off to the model's _onExit and does not call the superclass stop.
	 */
	@Override
	public void stop() { _model._onExit(); }
}
