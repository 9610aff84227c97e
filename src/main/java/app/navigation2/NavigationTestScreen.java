/*
 * Screen with no fields that renders ResultConverter content inside one replace group. All
 * instances are equal and print as "NavigationTest", which Screen also returns as the name.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;

import Dc.ResultConverter;

public final class NavigationTestScreen extends Screen {

  public static final NavigationTestScreen INSTANCE = new NavigationTestScreen();

  public NavigationTestScreen() {
    super();
  }

  @Override
  public void render(Composer composer, int changed) {
    // Group start must stay paired with the endReplaceGroup call below.
    composer.startReplaceGroup(327929342);
    // No callback or view model is created here; the content receives a fixed 0 and the current
    // composer.
    ResultConverter.Content(0, composer);
    composer.endReplaceGroup();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigationTestScreen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The constant hash agrees with equals, which counts every instance as equal.
    return 1439167988;
  }

  @Override
  public String toString() {
    return "NavigationTest";
  }
}
