package org.colos.ejs.library.utils;

/**
 * Stand-in for EJS's LocaleItem: a locale known by its name, "_default_" being the default one.
 */
public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) { return new LocaleItem(name); }

  public boolean isDefaultItem() { return "_default_".equals(name); }

  @Override
  public boolean equals(Object object) {
    return (object instanceof LocaleItem) && ((LocaleItem) object).name.equals(name);
  }

  @Override
  public int hashCode() { return name.hashCode(); }
}
