package app.navigation2;

/**
 * Adds only a fixed display name; slug handling lives in SlugScreen.
 */
public final class TestingGroundDestination extends SlugScreen {

  public TestingGroundDestination(String slug, String tabSlug) {
    super(slug, tabSlug);
  }

  @Override
  public String toString() {
    return "TestingGround";
  }
}
