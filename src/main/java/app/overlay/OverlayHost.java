/*
 * Overlay whose visibility can be observed as a state flow and which can be dismissed.
 */
package app.overlay;

import kotlinx.coroutines.flow.StateFlow;

public interface OverlayHost {
  StateFlow isVisible();

  void dismiss();
}
