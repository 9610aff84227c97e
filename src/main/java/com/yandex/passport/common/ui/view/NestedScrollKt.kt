/*
 * Creates a NestedScrollViewBuilder in a themed context, adds it to the receiver when that is
 * ParentAttachable, and then runs init with the builder as receiver.
 */
package com.yandex.passport.common.ui.view

import androidx.annotation.Keep
import androidx.core.widget.NestedScrollView
import contexts.ContextUtils.wrapContext as wrapWithTheme
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable

@Suppress("NOTHING_TO_INLINE")
@Keep
inline fun ContextHolder.nestedScrollView(id: Int = -1, themeRes: Int = 0, styleRes: Int = 0, init: NestedScrollViewBuilder.() -> Unit): NestedScrollView {
    // The style attribute is always 0 here; themeRes only wraps the context.
    return NestedScrollViewBuilder(wrapWithTheme(themeRes, ctx), 0, styleRes).apply {
        if (id != -1) this.id = id
        (this@nestedScrollView as? ParentAttachable<*>)?.run { this@apply.addToParent() }
        init()
    }
}
