/*
 * Binds a BottomSheetData value onto the views of a LogoutBottomSheetLayout. s casts its input,
 * picks the title strings from the flags, attaches one click handler per action, and reveals the
 * optional devices and delete rows with their separators only when their flags are set. e returns
 * the same layout the collector was built with.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

import kotlin.Unit;

public final class BottomSheetStateCollector extends S4.b_2 {
  /**
   * Every bind writes to this layout's views; e() also returns it.
   */
  public final LogoutBottomSheetLayout viewHolder;

  public BottomSheetStateCollector(LogoutBottomSheetLayout viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final N4.e_2 e() {
    return viewHolder;
  }

  @Override
  public final Object s(Object data, S4.a_2 bindContext) {
    // The cast throws ClassCastException for any other type, so only BottomSheetData may be passed
    // here.
    BottomSheetData state = (BottomSheetData) data;
    LogoutBottomSheetLayout viewHolder = this.viewHolder;
    TextView yandexAppsTitleView = viewHolder.yandexAppsTitleView;
    y3.e_2.P(state.showYandex ? R.string.passport_logout_yandex_apps : R.string.passport_logout_device,
        yandexAppsTitleView);
    boolean showLogoutOnDevice = state.showLogoutOnDevice;
    // Example: showLogoutOnDevice false selects passport_logout, and true selects
    // passport_logout_this_app.
    y3.e_2.P(!showLogoutOnDevice ? R.string.passport_logout : R.string.passport_logout_this_app,
        viewHolder.appTitleView);
    // Handlers are built with a null continuation and act as templates; their create makes a fresh
    // coroutine for each click.
    y3.e_2.E(viewHolder.appIconView, new OnThisAppClickHandler(state, null));
    // Views are only switched to VISIBLE here; when a flag is false, this method leaves the
    // devices or delete row and its separator untouched.
    if (showLogoutOnDevice) {
      OnAllAppsClickHandler onAllApps = new OnAllAppsClickHandler(state, null);
      View devicesIconView = viewHolder.devicesIconView;
      y3.e_2.E(devicesIconView, onAllApps);
      devicesIconView.setVisibility(View.VISIBLE);
      viewHolder.firstSeparator.setVisibility(View.VISIBLE);
    }
    if (state.showDelete) {
      OnDeleteClickHandler onDelete = new OnDeleteClickHandler(state, null);
      View deleteAccountIconView = viewHolder.deleteAccountIconView;
      y3.e_2.E(deleteAccountIconView, onDelete);
      viewHolder.secondSeparator.setVisibility(View.VISIBLE);
      deleteAccountIconView.setVisibility(View.VISIBLE);
    }
    // The app and cancel handlers are attached on every bind, whatever the flags.
    y3.e_2.E(viewHolder.cancelButton, new OnCancelClickHandler(state, null));
    return Unit.INSTANCE;
  }
}
