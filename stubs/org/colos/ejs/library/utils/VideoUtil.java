package org.colos.ejs.library.utils;

/**
 * Stand-in for EJS's VideoUtil: the simulation only creates one; nothing here records video.
 */
public class VideoUtil {
}
