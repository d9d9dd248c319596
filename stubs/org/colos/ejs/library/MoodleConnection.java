package org.colos.ejs.library;

/**
 * Stand-in for EJS's MoodleConnection, the link to a Moodle server: it connects nowhere.
 */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    System.out.println("Moodle stand-in: no Moodle server is connected");
  }
}
