package app.navigation2;

import Vf.ConfigurationAction;

import e9.EvdeBexComponent;

public final class HomeScreen extends Screen {

  public static final HomeScreen INSTANCE = new HomeScreen();

  public HomeScreen() {
    super();
  }

  @Override
  public String getName() {
    return "main";
  }

  @Override
  public void render(h0.o_2 composer, int changed) {
    Object remembered;
    composer.U(2121718085);
    composer.U(-1044482790);
    // The action is built once and cached in the composition, so recompositions pass the same
    // onClick instance.
    if ((remembered = composer.H()) == h0.k.a) {
      remembered = new ConfigurationAction(23);
      composer.f0(remembered);
    }
    wc.k onClick = (wc.k) remembered;
    composer.p(false);
    EvdeBexComponent.Content(onClick, composer, 6);
    composer.p(false);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeScreen)) {
      return false;
    }
    // All instances are equal, so the stateless INSTANCE and any new copy compare the same.
    return true;
  }

  @Override
  public int hashCode() {
    // Constant hash keeps hashCode consistent with the type-only equals.
    return 468865933;
  }

  @Override
  public String toString() {
    // getName is overridden to "main", so this display name differs from the navigation name.
    return "Home";
  }
}
