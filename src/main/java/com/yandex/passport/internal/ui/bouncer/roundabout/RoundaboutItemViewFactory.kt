/*
 * Builds roundabout views from a kind and a target fixed at construction. Kind 0 wraps the
 * controller's slothPerformer view in a ParentLayout, kind 1 shows a logo image, and kind 2 hosts
 * a WebView made up front. createView() is the only place that reads kind. Each branch casts
 * target to the type its constructor stored and attaches the new view to a parent when the holder
 * is ParentAttachable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.passport.internal.ui.bouncer.ContextViewFactory
import com.yandex.passport.internal.ui.bouncer.roundabout.items.LayoutConfigurator
import com.yandex.passport.internal.warm.ViewFactory
import com.yandex.passport.internal.warm.WarmUpWebViewActivity
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import contexts.ContextUtils
import layouts.ParentLayout
import slab.ItemViewBase

/**
 * Builds one roundabout view; kind selects the branch in createView() and fixes the runtime type expected
 * of target.
 */
class RoundaboutItemViewFactory : ActionBase {
    /**
     * Set once in either constructor; createView() casts it without checking, so its runtime type
     * must match the kind.
     */
    val target: Any

    /**
     * Kind 0 expects target to be a BouncerRoundaboutController and kind 1 a LogoHolder, or the
     * cast in createView() fails.
     */
    constructor(activity: Activity, slab: ItemViewBase<*>, kind: Int) : super(activity, kind) {
        target = slab
    }

    constructor(activity: WarmUpWebViewActivity) : super(activity, 2) {
        // The WebView is created here at construction, not in createView(), and the kind 2 branch
        // reuses it.
        val view = ViewFactory.invoke(ContextUtils.wrapContext(0, activity), 0, 0)
        val self: Any = this
        if (self is ParentAttachable) self.addToParent(view)
        // This cast fails if the factory returns a view that is not a WebView.
        target = view as WebView
    }

    override fun ContextHolder.createView(): View = when (kind) {
        0 -> {
            val layout = ParentLayout(ContextUtils.wrapContext(0, ctx))
            if (this is ParentAttachable) addToParent(layout)
            val slotView = (target as BouncerRoundaboutController).slothPerformer.view
            val view = ContextViewFactory(slotView).invoke(ContextUtils.wrapContext(0, layout.ctx), 0, 0) as View
            layout.addToParent(view)
            val layoutParams = view.layoutParams
            // Keeps any layout params the view already has; otherwise both dimensions are
            // MATCH_PARENT (-1).
            view.layoutParams = layoutParams ?: ViewGroup.LayoutParams(-1, -1)
            layout
        }

        1 -> {
            val view = ImageViewFactory.instance.invoke(ContextUtils.wrapContext(0, ctx), 0, 0) as View
            if (this is ParentAttachable) addToParent(view)
            val imageView = view as ImageView
            // The logo resource is read on every createView() call, so it reflects the holder's current
            // value.
            imageView.setImageResource((target as LogoHolder).getLogoResId())
            imageView
        }

        else -> {
            // Every kind other than 0 or 1 reaches this branch, which needs target to be a
            // WebView.
            val layout = ParentLayout(ContextUtils.wrapContext(0, ctx))
            if (this is ParentAttachable) addToParent(layout)
            val layoutFactory = LayoutConfigurator(layout, 1)
            layout.invoke(target as WebView, layoutFactory)
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            layoutParams.gravity = -1
            layout.layoutParams = layoutParams
            layout
        }
    }
}
