package app.navigation2;

import Dc.ResultConverter;

public final class NavigationTestScreen extends Screen {

  public static final NavigationTestScreen INSTANCE = new NavigationTestScreen();

  public NavigationTestScreen() {
    super();
  }

  @Override
  public void render(h0.o_2 composer, int changed) {
    // Group start must stay paired with the p(false) end call below.
    composer.U(327929342);
    ResultConverter.Content(0, composer);
    composer.p(false);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigationTestScreen)) {
      return false;
    }
    // Type-only equality, since the screen carries no state.
    return true;
  }

  @Override
  public int hashCode() {
    return 1439167988;
  }

  @Override
  public String toString() {
    return "NavigationTest";
  }
}
