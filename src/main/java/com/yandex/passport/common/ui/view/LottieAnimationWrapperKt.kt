/*
 * Builds a LottieAnimationView via createView in a context wrapped with themeRes. It sets the id
 * unless it is -1, adds the view to the receiver when that is ParentAttachable, then runs init.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import androidx.annotation.Keep
import com.airbnb.lottie.LottieAnimationView
import contexts.ContextUtils.wrapContext as wrapWithTheme
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ViewFactory.createView

@Keep
inline fun ContextHolder.lottieProgressBar(id: Int = -1, themeRes: Int = 0, styleAttr: Int = 0, styleRes: Int = 0, init: LottieAnimationView.() -> Unit): LottieAnimationView {
    // The lambda pins createView's result to LottieAnimationView.
    val factory: (Context, Int, Int) -> LottieAnimationView = { context, attr, res -> createView(context, attr, res) }
    return factory(wrapWithTheme(themeRes, ctx), styleAttr, styleRes).apply {
        if (id != -1) this.id = id
        (this@lottieProgressBar as? ParentAttachable)?.addToParent(this@apply)
        init()
    }
}
