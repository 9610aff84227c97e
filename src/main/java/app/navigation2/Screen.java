/*
 * Base class for navigation screens whose logged name defaults to their toString text unless a
 * subclass overrides getName.
 */
package app.navigation2;

import app.navigation.SessionLogger;

public abstract class Screen implements SessionLogger {
  @Override
  public String getName() {
    return toString();
  }
}
