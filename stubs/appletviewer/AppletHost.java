package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Stand-in for a browser's applet plug-in: shows an applet in a frame, with the working folder
 * as its code base and its parameters given as name=value arguments.
 * Usage: AppletHost AppletClass [name=value ...]
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final Map<String,String> parameters = new HashMap<String,String>();
  private final URL codeBase;

  public AppletHost(String[] parameters) throws Exception {
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      if (equals>0) this.parameters.put(parameter.substring(0, equals), parameter.substring(equals+1));
    }
    codeBase = Paths.get("").toAbsolutePath().toUri().toURL();
  }

  /**
   * Puts the applet in a frame, calls init() and start(), and stop() and destroy() when the frame is closed.
   * @return the frame
   */
  public JFrame show(final Applet applet) {
    final JFrame frame = new JFrame(applet.getClass().getSimpleName());
    applet.setStub(this);
    frame.getContentPane().add(applet);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  public static void main(String[] args) throws Exception {
    String[] parameters = java.util.Arrays.copyOfRange(args, 1, args.length);
    JFrame frame = new AppletHost(parameters).show((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
  }

  /**
   * Always true here, unlike Applet, where an applet is active only from just before start until
   * just before stop.
   */
  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codeBase; }

  public URL getCodeBase() { return codeBase; }

  public String getParameter(String name) { return parameters.get(name); }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
