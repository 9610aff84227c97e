package com.yandex.passport.legacy

import android.graphics.Rect
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * The soft keyboard's answer for PassportBaseFragment.showKeyboardFor (written from its caller): once
 * the keyboard is shown, the screen's message text (or else the focused view) is brought on screen
 * above it.
 */
class KeyboardResultReceiver(
    handler: Handler,
    private val textView: TextView?,
    private val view: View,
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: android.os.Bundle?) {
        if (resultCode == InputMethodManager.RESULT_SHOWN || resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN) {
            val target = textView ?: view
            target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height))
        }
    }
}
