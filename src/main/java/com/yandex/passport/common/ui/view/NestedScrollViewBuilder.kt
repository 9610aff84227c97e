/*
 * A NestedScrollView that is itself ParentAttachable, delegating to ParentAttachableDelegate with
 * a factory that builds FrameLayout.LayoutParams from a width and height.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.widget.NestedScrollView
import app.ui.callbacks.ParentAttachable
import viewdsl.ParentAttachableDelegate

@Keep
@Suppress("FunctionName")
class NestedScrollViewBuilder @JvmOverloads constructor(context: Context, styleAttr: Int = 0, defStyleRes: Int = 0):
        NestedScrollView(context, null, styleAttr),
        ParentAttachable<FrameLayout.LayoutParams> by ParentAttachableDelegate(context, { width, height -> FrameLayout.LayoutParams(width, height) }) {
    override val ctx: Context
        get() = context

    init {
        // The delegate is built in the supertype list before this instance exists, so init hands
        // it the view.
        attachTo(this)
    }
}
