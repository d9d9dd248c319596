package org.colos.ejs.library.external;

/**
 * Stand-in for EJS's ExternalApp: only the type of an external application, none of which can be connected here.
 */
public interface ExternalApp {
}
