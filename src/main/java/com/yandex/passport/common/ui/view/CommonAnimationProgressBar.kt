/*
 * Builds the loading view for the spinner path. With whiteLabel set, the spinner is started and
 * returned alone. Otherwise a new ParentLayout, attached to the holder's parent, holds the spinner
 * plus a looping animation picked by night mode and system language, tied to the spinner through a
 * SpinnerAnimatorListener.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ViewFactory.createView

import dimens.DimenUtils

import layouts.ParentLayout

import anim.SpinnerAnimatorListener

import contexts.ContextUtils

import java.util.Locale

@Keep
fun View.animateReverseAppear() {
    // Only starts a 500 ms fade to transparent; the view's visibility and place in the layout stay
    // unchanged.
    animate().alpha(0f).setDuration(500L)
}

@Keep
fun ContextHolder.commonAnimationProgressBar(
    context: Context, whiteLabel: Boolean,
    newCommonSpinner: FancyProgressBar,
    alpha: Float
): View {
    if (whiteLabel) {
        newCommonSpinner.startAnimation()
        return newCommonSpinner
    } else {
        val isDarkTheme =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val locales = Resources.getSystem().configuration.locales
        // An empty locale list gives null, which never equals the Russian code, so the non-Russian
        // animation is used.
        val isRuLanguage = (if (locales.isEmpty) null else locales[0].language) == Locale("ru").language
        // raw-ресурсы Lottie-анимаций загрузки
        val loadingAnimationRes = if (isDarkTheme) {
            if (isRuLanguage) {
                2131886085
            } else {
                2131886083
            }
        } else {
            if (isRuLanguage) {
                2131886086
            } else {
                2131886084
            }
        }
        // commonSpinner may already have attached the spinner to a parent, and Android rejects
        // adding a view that has one, so it is detached first.
        val spinnerParent = newCommonSpinner.parent as? ViewGroup
        spinnerParent?.removeView(newCommonSpinner)
        val parentLayout = ParentLayout(ContextUtils.wrapContext(0, ctx))
        if (this is ParentAttachable) {
            addToParent(parentLayout)
        }
        // Alpha is set on the container, so the spinner and the animation fade together.
        parentLayout.alpha = alpha
        parentLayout.addView(newCommonSpinner)
        val lottieFactory: (Context, Int, Int) -> LottieAnimationViewBuilder = ::createView
        val lottieView = lottieFactory(ContextUtils.wrapContext(0, parentLayout.ctx), 0, 0)
        parentLayout.addToParent(lottieView)
        lottieView.visibility = View.VISIBLE
        lottieView.repeatCount = -1
        lottieView.setAnimation(loadingAnimationRes)
        val paddingSize = DimenUtils.dp(8)
        lottieView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        lottieView.addAnimatorListener(SpinnerAnimatorListener(2, newCommonSpinner, lottieView))
        return parentLayout
    }
}
