/*
 * Runs the given fragment action when a text field reports the Done editor action, and reports the
 * event as consumed.
 */
package com.yandex.passport.internal.ui.util;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yandex.passport.internal.ui.domik.common.FragmentActionLambda;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final FragmentActionLambda onDoneAction;

    public EditorDoneListener(FragmentActionLambda onDoneAction) {
        this.onDoneAction = onDoneAction;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE; any other action returns false so the default handling
        // runs.
        if (actionId == 6) {
            this.onDoneAction.invoke();
            handled = true;
        }
        return handled;
    }
}
