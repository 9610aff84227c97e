/*
 * Puts the web screen into its error state, showing the given message and hiding the progress
 * overlay and the web view.
 */
package com.yandex.passport.internal.ui.common.web

import android.view.View
import android.widget.TextView
import com.yandex.passport.R

class WebErrorController(val ui: WebViewScreen) {
    init {
        // Outline mode 0 is the view's full rectangle, unrounded.
        ui.webView.outlineProvider = ClipOutlineProvider(0, this)
    }

    fun showError(messageId: Int) {

        ui.errorContainer.visibility = View.VISIBLE
        with(ui.errorContainer) {
            findViewById<TextView>(R.id.text_error_message).setText(messageId)
        }
        ui.progressOverlay.visibility = View.GONE
        ui.webView.visibility = View.GONE
    }
}
