/*
 * Drives the screen's WebView for one WebCase. bind wires up the shared view, its client and the
 * error screen's retry button, sets or drops the orientation lock, then loads the case's URL.
 * Lifecycle callbacks pass through to the WebView, whose state is saved to and restored from the
 * Bundle. A DeleteWebCase locks orientation to WEBCASE while other cases run unlocked, and the
 * lock is closed on stop and on destroy.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import slab.ItemViewBase
import app.ui.callbacks.ItemHolder
import app.logging.PassportLog
import com.yandex.passport.R
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.common.util.UserAgent

class WebViewController(
    val ui: WebViewScreen,
    val activity: Activity,
    val viewController: WebErrorController,
    val eventReporter: EventReporter,
    val urlChecker: WebEulaHandler,
    val activityOrientationController: ActivityOrientationController
) : ItemViewBase<Any?>() {
    /**
     * The lock currently held, or null while the case runs unlocked.
     */
    var orientationLock: OrientationLock? = null

    override fun getItemHolder(): ItemHolder<*> {
        return ui
    }

    // Restores a saved web view state and shows the web view instead of the error and progress views
    override fun onCreate(savedInstanceState: Bundle?) {

        if (savedInstanceState != null) {
            ui.webView.restoreState(savedInstanceState)
            val errorUi = viewController.ui
            errorUi.errorContainer.visibility = View.GONE
            errorUi.progressOverlay.visibility = View.GONE
            val webView = errorUi.webView
            webView.visibility = View.VISIBLE
            webView.requestFocus()
        }

        if (orientationLock != null) {
            val config = OrientationType.WEBCASE
            orientationLock = activityOrientationController.lockOrientation(config)
        }
    }

    /**
     * Detaches and destroys the web view before releasing the orientation lock.
     */
    override fun onDestroy() {
        // The WebView is removed from the screen's view before it is destroyed, so a destroyed
        // WebView is not left in the layout.
        ui.view.run {
            val webView = ui.webView
            removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
        orientationLock?.close()
        orientationLock = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ui.webView.saveState(outState)
    }

    override fun onPause() {
        ui.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ui.webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        orientationLock?.close()
    }

    private fun getWebView(key: WebCase): WebView {
        // A new client is built on each bind, carrying the case and the shared error controller.
        val webViewClient = WebCaseViewClient(activity, key, viewController, eventReporter, urlChecker)

        ui.webView.run {
            this.webViewClient = webViewClient
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                // Appends the app's agent token to the WebView's default user agent, separated by
                // a space.
                userAgentString = userAgentString + " " + UserAgent.value
                domStorageEnabled = true
            }

            // With a software layer, the WebView is drawn without hardware acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }

        val button = ui.errorContainer.findViewById<Button>(R.id.button_retry)
        // Retry reloads through the client made in this call, and a later bind's listener replaces
        // this one.
        button.setOnClickListener { webViewClient.retry(ui.webView) }

        return ui.webView
    }

    override suspend fun bind(key: Any) {
        val key = key as WebCase
        val webView = getWebView(key)

        // Any previous lock is closed before a new one is taken or the field is cleared, so an
        // older lock is not left open.
        orientationLock = if (key is DeleteWebCase) {
            orientationLock?.close()
            val config = OrientationType.WEBCASE
            activityOrientationController.lockOrientation(config)
        } else {
            orientationLock?.close()
            null
        }

        val url = key.url.value
        // The URL is formatted and logged only when the Passport logger is enabled.
        if (PassportLog.logger.isEnabled) {
            PassportLog.logTagged(2, null, 8, "Open url: " + Url.format(url))
        }

        webView.loadUrl(url)
    }
}
