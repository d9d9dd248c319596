package org.colos.ejs.library.utils;

/**
 * Stand-in for EJS's HtmlPageInfo: a description page's locale, heading and file.
 */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String heading;
  private final String fileName;

  public HtmlPageInfo(LocaleItem localeItem, String heading, String fileName) {
    this.localeItem = localeItem;
    this.heading = heading;
    this.fileName = fileName;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getFileName() { return fileName; }
}
