/*
 * Immutable value that BottomSheetStateCollector.s binds onto the layout. Its three flags choose
 * the title strings and which optional rows appear, and the click handlers run its four
 * BottomSheetAction callbacks when the matching view is tapped. equals, hashCode and toString
 * cover all seven fields in declaration order.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public final class BottomSheetData {
  /**
   * Chooses the yandexAppsTitleView text: the yandex apps string when true, the device string when
   * false.
   */
  public final boolean showYandex;
  public final boolean showDelete;
  /**
   * When true, the devices row and first separator are revealed and the app title uses the
   * this-app string.
   */
  public final boolean showLogoutOnDevice;
  /**
   * The four actions must be non-null, because equals and hashCode call methods on them directly.
   */
  public final BottomSheetAction onThisApp;
  public final BottomSheetAction onAllApps;
  public final BottomSheetAction onDelete;
  public final BottomSheetAction onCancel;

  public BottomSheetData(boolean showYandex, boolean showDelete, boolean showLogoutOnDevice,
      BottomSheetAction onThisApp, BottomSheetAction onAllApps, BottomSheetAction onDelete,
      BottomSheetAction onCancel) {
    this.showYandex = showYandex;
    this.showDelete = showDelete;
    this.showLogoutOnDevice = showLogoutOnDevice;
    this.onThisApp = onThisApp;
    this.onAllApps = onAllApps;
    this.onDelete = onDelete;
    this.onCancel = onCancel;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(other instanceof BottomSheetData)) {
      return false;
    }
    BottomSheetData data = (BottomSheetData) other;
    if (showYandex != data.showYandex) {
      return false;
    }
    if (showDelete != data.showDelete) {
      return false;
    }
    if (showLogoutOnDevice != data.showLogoutOnDevice) {
      return false;
    }
    if (!onThisApp.equals(data.onThisApp)) {
      return false;
    }
    if (!onAllApps.equals(data.onAllApps)) {
      return false;
    }
    if (!onDelete.equals(data.onDelete)) {
      return false;
    }
    return onCancel.equals(data.onCancel);
  }

  @Override
  public final int hashCode() {
    // Uses a 31-multiplier hash with flags counting as 1 or 0. For example (true, false, true)
    // gives 1, then 31, then 962 before the action hashes are folded in, and int overflow simply
    // wraps.
    int result = showYandex ? 1 : 0;
    result = result * 31 + (showDelete ? 1 : 0);
    result = result * 31 + (showLogoutOnDevice ? 1 : 0);
    result = result * 31 + onThisApp.hashCode();
    result = result * 31 + onAllApps.hashCode();
    result = result * 31 + onDelete.hashCode();
    result = result * 31 + onCancel.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // The text starts with "Data(" rather than the class name.
    return "Data(showYandex=" + showYandex + ", showDelete=" + showDelete + ", showLogoutOnDevice="
        + showLogoutOnDevice + ", onThisApp=" + onThisApp + ", onAllApps=" + onAllApps + ", onDelete="
        + onDelete + ", onCancel=" + onCancel + ")";
  }
}
