/*
 * Value object holding the same three flags that BottomSheetData carries, naming which optional
 * buttons the bottom sheet may show. Two instances are equal exactly when all three flags match,
 * and hashCode and toString follow the same field order.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

/**
 * Buttons which bottom sheet can show
 */
public final class ShowButtons {
  public final boolean showYandex;
  public final boolean showDelete;
  public final boolean showLogoutOnDevice;

  public ShowButtons(boolean showYandex, boolean showDelete, boolean showLogoutOnDevice) {
    this.showYandex = showYandex;
    this.showDelete = showDelete;
    this.showLogoutOnDevice = showLogoutOnDevice;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShowButtons)) {
      return false;
    }
    ShowButtons buttons = (ShowButtons) other;
    if (showYandex != buttons.showYandex) {
      return false;
    }
    if (showDelete != buttons.showDelete) {
      return false;
    }
    return showLogoutOnDevice == buttons.showLogoutOnDevice;
  }

  @Override
  public final int hashCode() {
    // Example (true, false, true): 1, then 1*31+0=31, then 31*31+1=962. Each of the eight flag
    // combinations gets a distinct hash, so equal hashes here mean equal values.
    int result = showYandex ? 1 : 0;
    result = result * 31 + (showDelete ? 1 : 0);
    result = result * 31 + (showLogoutOnDevice ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Produces text such as ShowButtons(showYandex=true, showDelete=false,
    // showLogoutOnDevice=true), closed by a single ')' char.
    return new StringBuilder("ShowButtons(showYandex=").append(showYandex).append(", showDelete=")
        .append(showDelete).append(", showLogoutOnDevice=").append(showLogoutOnDevice).append(')').toString();
  }
}
