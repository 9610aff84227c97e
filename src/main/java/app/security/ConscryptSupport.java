/*
 * Checks that the Conscrypt version in use is at least 2.1.0 and reports whether Conscrypt use is
 * enabled.
 */
package app.security;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
  public static boolean isConscryptVersionSupported() {
    Conscrypt.Version version = Conscrypt.version();

    // Compares major, then minor, then patch; the first part that differs decides.
    if (version.major() != 2) {
      return version.major() > 2;
    }

    if (version.minor() != 1) {
      return version.minor() > 1;
    }

    return version.patch() >= 0;
  }

  public static boolean isEnabled() {
    return ConscryptState.ENABLED;
  }
}
