/*
 * Builds the bouncer activity's view: the constructor creates one root custom view, kept in
 * binding, and createView wraps that view in a new ParentLayout through ContextViewFactory. Each
 * createView call places the stored binding.view into the layout rather than a freshly built
 * child.
 */
package com.yandex.passport.internal.ui.bouncer

import android.content.Context
import android.view.View
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import app.ui.callbacks.ViewFactory.createView
import layouts.ParentLayout
import contexts.ContextUtils
import custom.AppCustomView
import slab.CustomViewHolder

internal class BouncerActivityView(
    activity: BouncerActivity,
) : ActionBase(activity, 0) {
    val binding: CustomViewHolder

    init {
        val createRootView: (Context, Int, Int) -> AppCustomView = ::createView
        // The root view is created once here, so every layout call reuses this same binding.view.
        binding = CustomViewHolder(createRootView(ContextUtils.wrapContext(0, activity), 0, 0).apply {
            // Attach to the enclosing builder when there is one.
            (this@BouncerActivityView as? ParentAttachable)?.addToParent(this)
        })
    }

    override fun ContextHolder.createView(): View {
        return ParentLayout(ContextUtils.wrapContext(0, ctx)).apply {
            (this@createView as? ParentAttachable)?.addToParent(this)
            // ContextViewFactory ignores the context and both style arguments, so nothing new is
            // inflated here.
            ContextViewFactory(binding.view).invoke(ContextUtils.wrapContext(0, ctx), 0, 0).apply {
                addToParent(this)
                // -1 is Android's MATCH_PARENT, so the child fills the layout in both directions.
                layoutParams = generateLayoutParams(-1, -1)
            }
        }
    }
}
