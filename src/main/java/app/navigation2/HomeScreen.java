/*
 * Home screen named "main" that draws EvdeBexComponent content with a click callback kept in
 * composition memory. Every instance compares equal, shares one fixed hash and prints as "Home".
 */
package app.navigation2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import app.setup2.ConfigurationAction;

import e9.EvdeBexComponent;

public final class HomeScreen extends Screen {

  public static final HomeScreen INSTANCE = new HomeScreen();

  public HomeScreen() {
    super();
  }

  /**
   * This replaces the Screen default, so the name is "main" even though toString gives "Home".
   */
  @Override
  public String getName() {
    return "main";
  }

  @Override
  public void render(Composer composer, int changed) {
    Object remembered;
    composer.startReplaceGroup(2121718085);
    composer.startReplaceGroup(-1044482790);
    // rememberedValue returns the Empty marker only until something is stored in this group. The
    // ConfigurationAction is therefore built on the first pass, and every later recomposition
    // reuses that same object.
    if ((remembered = composer.rememberedValue()) == Composer.Companion.getEmpty()) {
      remembered = new ConfigurationAction(23);
      composer.updateRememberedValue(remembered);
    }
    Function1 onClick = (Function1) remembered;
    composer.endReplaceGroup();
    EvdeBexComponent.Content(onClick, composer, 6);
    composer.endReplaceGroup();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeScreen)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 468865933;
  }

  @Override
  public String toString() {
    return "Home";
  }
}
