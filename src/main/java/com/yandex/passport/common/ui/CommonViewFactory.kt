/*
 * Wraps the generic createView into a function object producing a LottieAnimationViewBuilder from
 * a context, style attribute and style resource.
 */
package com.yandex.passport.common.ui

import android.content.Context

import com.yandex.passport.common.ui.view.LottieAnimationViewBuilder

import app.ui.callbacks.ViewFactory.createView

internal object CommonViewFactory : (Context, Int, Int) -> LottieAnimationViewBuilder {
    override fun invoke(ctx: Context, defStyleAttr: Int, defStyleRes: Int): LottieAnimationViewBuilder {
        return createView(ctx, defStyleAttr, defStyleRes)
    }
}
