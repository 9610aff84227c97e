/*
 * Defines the arc layouts for FancyProgressBar's circles and a builder extension that creates the
 * bar in a themed context. The extension attaches the bar to the receiver when that is
 * ParentAttachable and then runs the caller's init block.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import androidx.annotation.Keep
import contexts.ContextUtils.wrapContext as wrapWithTheme
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ViewFactory.createView

// Arc segments of each circle as (start angle, sweep angle) pairs in degrees.
val firstSpec = listOf(
        -120f to 330f
)
val secondSpec = listOf(-60f to 120f, 78f to 204f)
val thirdSpec = listOf(0f to 255f, -90f to 75f)

@Keep
inline fun ContextHolder.fancyProgressBar(id: Int = -1, themeRes: Int = 0, styleAttr: Int = 0, styleRes: Int = 0, init: FancyProgressBar.() -> Unit): FancyProgressBar {
    // The explicit function type fixes the view type that createView builds.
    val factory: (Context, Int, Int) -> FancyProgressBar = ::createView
    return factory(wrapWithTheme(themeRes, ctx), styleAttr, styleRes).apply {
        // -1 means the view keeps the id it was created with.
        if (id != -1) this.id = id
        (this@fancyProgressBar as? ParentAttachable)?.addToParent(this@apply)
        // init runs last, after the id and the parent attachment.
        init()
    }
}
