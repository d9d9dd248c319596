package org.colos.ejs.library.utils;

/**
 * Stand-in for EJS's TranslatorUtil: the model only creates one; nothing here translates.
 */
public class TranslatorUtil {
}
