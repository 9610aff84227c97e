/*
 * Gives a logout button its common look: 16 sp text, the primary logout colour and vertically
 * centred gravity, plus two further settings passed through y3.e_2 helpers.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

/**
 * Applies the common style to logout buttons.
 */
public final class LogoutButtonStyler {

  public final void applyStyle(View view) {
    // The cast throws ClassCastException unless the view is a TextView or a subclass of it, such
    // as Button.
    TextView button = (TextView) view;
    // The float overload of setTextSize measures in scaled pixels.
    button.setTextSize(16.0F);
    y3.e_2.O(R.color.passport_logout_primary, button);
    y3.e_2.M(2131296267, button);
    y3.e_2.N(button, C4.c_2.c(1));
    button.setGravity(Gravity.CENTER_VERTICAL);
  }
}
