/*
 * Builds the progress indicator for a screen from its progress properties. A resource user info
 * yields a looping animation view made through CommonViewFactory. Any other user info gets a
 * themed spinner from commonSpinner, which is passed to commonAnimationProgressBar. That call
 * either returns the spinner alone or wraps it with a localized animation.
 */
package com.yandex.passport.common.ui

import android.app.Activity
import android.view.View

import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable

import com.yandex.passport.R
import com.yandex.passport.api.ResourceUserInfo
import com.yandex.passport.common.ui.view.commonAnimationProgressBar
import com.yandex.passport.common.ui.view.commonSpinner
import com.yandex.passport.internal.properties.ProgressProperties

import contexts.ContextUtils

/**
 * Создаёт индикатор прогресса: Lottie-анимацию или спиннер.
 */
internal object CommonProgressBarFactory {

    /**
     * useWhiteColor only matters on the spinner branch, and context and whiteLabel are only
     * forwarded to commonAnimationProgressBar.
     */
    fun createProgressView(
        contextHolder: ContextHolder,
        context: Activity,
        progressProperties: ProgressProperties,
        whiteLabel: Boolean,
        alpha: Float,
        useWhiteColor: Boolean
    ): View {
        // A resource user info (a Lottie raw resource) yields an animation view; any other kind, including null, falls back
        // to the spinner path.
        return when (val userInfo = progressProperties.userInfo) {
            is ResourceUserInfo -> {
                    CommonViewFactory(ContextUtils.wrapContext(0, contextHolder.ctx), 0, 0).also {
                        // The view is attached before its visibility, repeat count, alpha and
                        // animation are set, so these settings are applied to a view already
                        // handed to the holder.
                        if (contextHolder is ParentAttachable) {
                            contextHolder.addToParent(it)
                        }
                    }.apply {
                        visibility = View.VISIBLE
                        repeatCount = -1
                        setAlpha(alpha)
                        setAnimation(userInfo.resId)
                    }
            }
            else -> {
                val commonSpinner = contextHolder.commonSpinner {
                    if (useWhiteColor) {
                        colorResource = R.color.passport_white
                    } else {
                        colorResource = R.color.passport_roundabout_text_primary
                    }
                }
                contextHolder.commonAnimationProgressBar(context, whiteLabel, commonSpinner, alpha)
            }
        }
    }
}
