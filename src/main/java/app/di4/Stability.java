/*
 * Two-value flag marking something as stable or unstable.
 */
package app.di4;

public enum Stability {
  STABLE,
  UNSTABLE;

  Stability() {
  }
}
