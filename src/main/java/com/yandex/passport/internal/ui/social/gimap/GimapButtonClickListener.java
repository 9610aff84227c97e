/*
 * One click listener class serves three buttons of a GimapFormFragment, and the kind given at
 * construction picks the action: 0 focuses the input field, 1 toggles the show-password checkbox,
 * and any other value submits the form.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

public final class GimapButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final GimapFormFragment fragment;

    public GimapButtonClickListener(GimapFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GimapFormFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {

                fragment.inputField.requestFocus();
                return;
            }
            case 1: {

                fragment.showPasswordCheckBox.toggle();

                return;
            }
            // Any kind other than 0 or 1 lands here, so an unexpected value submits the form.
            default: {

                fragment.submit();
                return;
            }
        }
    }
}
