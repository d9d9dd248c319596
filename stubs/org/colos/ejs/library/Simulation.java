/*
 * Joins a model to its view: reset runs the model's reset, the view's reset and then initialize,
 * which initializes the model and then updates the model and the view. showDescription builds a
 * tabbed dialog from the pages added, in the order they were added.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for EJS's Simulation: it joins a model to its view, resets and initializes them,
 * and shows the model's description pages. Nothing here plays the model: there is no play loop.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtil videoUtil;
  protected MoodleConnection eMersion;
  private Model model;
  private View view;
  private boolean underEjs, autoplay;
  private int fps, stepsPerDisplay;
  private String[] arguments;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String,Dimension> descriptionPages = new LinkedHashMap<String,Dimension>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) {
    if (codebase!=null) ResourceLoader.addSearchPath(codebase.toExternalForm());
  }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void processArguments(String[] arguments) { this.arguments = arguments; }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    model._resetModel();
    view.reset();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Nothing plays, so there is nothing to pause. */
  public void pause() { }

  public void onExit() {
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }

  public java.util.List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  public void setLocaleItem(LocaleItem item, boolean refresh) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() { }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void addDescriptionPage(String name, int width, int height) {
    descriptionPages.put(name, new Dimension(width, height));
  }

  /**
   * Opens a window with a tab for each description page, of the size of the first one.
   * @param owner the frame that owns the window, or null
   */
  public void showDescription(Frame owner) {
    JDialog dialog = new JDialog(owner, "Description");
    JTabbedPane tabs = new JTabbedPane();
    for (String name : descriptionPages.keySet()) {
      HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
      URL url = (info==null) ? null : ResourceLoader.getResource(info.getFileName());
      String text = "Page not found";
      try {
        text = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
      } catch (Exception exc) { } // shows that it is not found
      JEditorPane page = new JEditorPane("text/html", text);
      page.setEditable(false);
      tabs.addTab(name, new JScrollPane(page));
    }
    dialog.getContentPane().add(tabs);
    if (!descriptionPages.isEmpty()) dialog.setSize(descriptionPages.values().iterator().next());
    dialog.setVisible(true);
  }
}
