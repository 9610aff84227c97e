/*
 * Assembles the web screen from a progress overlay, a WebView and an error container placed on one
 * ConstraintLayout-based screen. The progress overlay is built first by its property initializer,
 * and the init block then builds the web view and the error container, adding each to the screen
 * as it is made. applyConstraints later positions the three views, and setupLayout paints the root
 * background.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.ViewExtensions
import com.yandex.passport.R
import com.yandex.passport.api.AccountData
import com.yandex.passport.common.ui.CommonProgressBarFactory
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabConstraints
import dsl.ScreenBase
import dsl.ScreenBuilder
import contexts.ContextUtils

class WebViewScreen(
    activity: Activity,
    @JvmField val progressProperties: ProgressProperties
) : ScreenBase(activity) {

    @JvmField
    val progressOverlay: View =
        CommonProgressBarFactory.createProgressView(this, activity, progressProperties, true, 1.0f, false)

    @JvmField
    val currentUiTheme: AccountData = progressProperties.accountData

    @JvmField
    val webView: WebView

    @JvmField
    val errorContainer: ViewGroup

    init {
        val webviewId = R.id.webview
        // Style values 0 and 0 send CreateViewFunction to its plain branch.
        val view = CreateViewFunction.INSTANCE(ContextUtils.wrapContext(0, context), 0, 0)
        if (webviewId != -1) {
            view.id = webviewId
        }
        addToParent(view)
        val createdWebView = view as WebView
        // The background comes from the theme's colorBackground attribute; if that attribute does
        // not resolve, TypedValue.data stays 0.
        createdWebView.setBackgroundColor(TypedValue().also { createdWebView.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data)
        // The web view starts GONE, so it neither draws nor takes any layout space.
        createdWebView.visibility = View.GONE
        webView = createdWebView
        // Error layout container, built from the two error view factories.
        errorContainer = WebErrorViewFactory(this)()
        // The constraint set needs an id on every child; the progress and error views come without one.
        progressOverlay.id = View.generateViewId()
        errorContainer.id = View.generateViewId()
    }

    override fun ScreenBuilder.applyConstraints() {
        // progressOverlay and errorContainer share LayoutConstraintsAction and are told apart by
        // the last argument, 0 or 1, while webView takes the container constraints of an
        // ErrorSlabConstraints built on the same builder.
        constrain(progressOverlay, LayoutConstraintsAction(this@WebViewScreen, this, 0))
        constrain(webView, ErrorSlabConstraints(this).container)
        constrain(errorContainer, LayoutConstraintsAction(this@WebViewScreen, this, 1))
    }

    override fun ConstraintLayout.setupLayout() {
        ViewExtensions.setBackgroundColorResource(this, R.color.passport_roundabout_background)
    }
}
