package app.overlay;

import flows.ObservableValue;

/**
 * Something that can show and hide an overlay.
 */
public interface OverlayHost {
  ObservableValue isVisible();

  void dismiss();
}
