/*
 * Applies one of three layout setups to a view placed in a ParentLayout, chosen by variant when
 * the configurator is invoked with that view. Each case asks the parent for (-2, -2) params, casts
 * them to FrameLayout.LayoutParams and then overwrites the width and height.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import dimens.DimenUtils
import kotlin.jvm.internal.Lambda
import layouts.ParentLayout

/**
 * Sets up the layout params of a view placed into [parent]; [variant] selects the kind of view.
 */
class LayoutConfigurator(val parent: ParentLayout, val variant: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(view: Any?): Unit {
        when (variant) {
            0 -> {
                // Variant 0 needs a TextView, and 1 or any other value needs a WebView; a
                // mismatched view throws ClassCastException at the cast.
                val textView = view as TextView
                val layoutParams = parent.generateLayoutParams(-2, -2) as FrameLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                textView.layoutParams = layoutParams
                textView.minHeight = DimenUtils.dp(56)
            }

            1 -> {
                val webView = view as WebView
                val layoutParams = parent.generateLayoutParams(-2, -2) as FrameLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -1
                webView.layoutParams = layoutParams
                // Only variant 1 enables JavaScript; every other value reaches the else branch,
                // which leaves the setting as it is.
                webView.settings.javaScriptEnabled = true
            }

            else -> {
                val webView = view as WebView
                val layoutParams = parent.generateLayoutParams(-2, -2) as FrameLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -1
                webView.layoutParams = layoutParams
            }
        }
    }
}
