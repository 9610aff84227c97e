/*
 * Runs one of two deferred actions chosen by kind, using the target, targetHandle and elapsedMs
 * captured at construction. Kind 0 forwards a first-frame notification, with the handle and
 * elapsed time, to the listener of target cast to E_2. Any other kind logs the load time, reports
 * a timeout-finish event and destroys a WebView.
 */
package com.google.android.exoplayer2.video

import android.webkit.WebView
import com.yandex.passport.internal.report.FinishWithTimeOutEvent
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutItemViewFactory
import com.yandex.passport.internal.warm.WarmUpWebViewActivity
import app.logging.PassportLog

class B_2(
    target: Any,
    targetHandle: Any,
    elapsedMs: Long,
    val kind: Int
) : Runnable {
    val elapsedMs: Long
    val target: Any
    val targetHandle: Any

    init {
        this.target = target
        this.targetHandle = targetHandle
        this.elapsedMs = elapsedMs
    }

    override fun run() {
        // Kind 0 reports the first rendered frame; any other kind tears down the warm-up WebView.
        if (kind == 0) {
            (target as E_2).listener
                .onRenderedFirstFrame(
                    targetHandle,
                    elapsedMs
                )
            return
        }
        // These casts throw ClassCastException if target or targetHandle does not match the type
        // expected for this kind.
        val activity = target as WarmUpWebViewActivity
        val item = targetHandle as RoundaboutItemViewFactory
        val logger = PassportLog.logger
        // The message is built only when logging is enabled; for example, elapsedMs 1200 gives
        // "WebView onDestroy after loading 1200 ms".
        if (logger.isEnabled()) {
            val logMessage = StringBuilder()
                .append("WebView onDestroy after loading ")
                .append(elapsedMs)
                .append(" ms")
                .toString()
            PassportLog.logTagged(2, null, 8, logMessage)
        }
        val reporter = activity.reporter
        // The event is reported before the WebView is destroyed.
        reporter.logEmpty(FinishWithTimeOutEvent)
        (item.target as WebView).destroy()
    }
}
