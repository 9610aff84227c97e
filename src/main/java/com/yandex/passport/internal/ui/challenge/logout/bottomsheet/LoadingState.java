package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

/**
 * Loading state of the bottom sheet
 */
public final class LoadingState implements BottomSheetState {
  /**
   * Stateless marker, so a single shared instance is enough and states can be compared by
   * identity.
   */
  public static final LoadingState INSTANCE = new LoadingState();
}
