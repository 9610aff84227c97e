/*
 * Translates a ScreenVisibility into the ScrollVisibility at the matching position.
 */
package app.navigation2;

import app.services.visibility.ScreenVisibility;
import app.model3.ScrollVisibility;

public final class VisibilityMapper {
  public static ScrollVisibility toVisibility(ScreenVisibility screenVisibility) {
    ScrollVisibility visibility;
    // Matching is by ordinal, so it follows the declaration order of ScreenVisibility. Ordinal 2
    // gives TRANSPARENT, any ordinal above 3 throws NoWhenBranchMatchedException, and a null
    // argument fails at ordinal().
    switch (screenVisibility.ordinal()) {
      case 0:
        visibility = ScrollVisibility.VISIBLE;
        break;
      case 1:
        visibility = ScrollVisibility.HIDDEN;
        break;
      case 2:
        visibility = ScrollVisibility.TRANSPARENT;
        break;
      case 3:
        visibility = ScrollVisibility.SCROLLABLE;
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
    return visibility;
  }
}
