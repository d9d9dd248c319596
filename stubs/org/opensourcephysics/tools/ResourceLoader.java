package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Open Source Physics' ResourceLoader: a list of search paths through which
 * the stand-ins find images and pages, on the class path first, then as a file or a URL.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * Finds a resource by its name alone, then under each search path.
   * @param name the name, where "./" stands for a search path
   * @return the resource's URL, or null if none is found
   */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    List<String> candidates = new ArrayList<String>();
    candidates.add(name);
    for (String path : searchPaths) candidates.add(path+name);
    for (String candidate : candidates) {
      URL url = ResourceLoader.class.getResource(candidate.startsWith("/") ? candidate : "/"+candidate);
      if (url!=null) return url;
      try {
        url = new File(candidate).exists() ? new File(candidate).toURI().toURL() : new URL(candidate);
        InputStream stream = url.openStream();
        stream.close();
        return url;
      } catch (Exception exc) { } // not there: try the next one
    }
    return null;
  }
}
