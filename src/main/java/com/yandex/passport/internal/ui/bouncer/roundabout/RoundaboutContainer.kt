/*
 * Assembles the roundabout screen for an activity. Construction builds a custom view through
 * ViewFactory2, wraps it in a CustomViewHolder, and nests a view made from it by
 * ContextViewFactory inside a padded ParentLayout kept as innerView. createView later puts
 * innerView into a new RoundaboutWrapperLayout.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.ContextViewFactory
import app.ui.callbacks.ActionBase
import app.ui.callbacks.ContextHolder
import app.ui.callbacks.ParentAttachable
import layouts.ParentLayout
import slab.CustomViewHolder
import contexts.ContextUtils
import dimens.DimenUtils

class RoundaboutContainer(activity: Activity) : ActionBase(activity, 0) {
    val slabHolder: CustomViewHolder
    val innerView: ParentLayout

    init {
        // Zero for both style values selects the unstyled path of ViewFactory2.
        val avatar = ViewFactory2.createView.invoke(ContextUtils.wrapContext(0, activity), 0, 0)
        // Created views are attached to this container only when it can take children.
        val attachable = (this as Any) is ParentAttachable
        if (attachable) {
            ((this as Any) as ParentAttachable).addToParent(avatar)
        }
        val factoryUsedHolder = CustomViewHolder(avatar)
        this.slabHolder = factoryUsedHolder

        val context = ContextUtils.wrapContext(0, activity)
        val h_ = ParentLayout(context)
        if (attachable) {
            ((this as Any) as ParentAttachable).addToParent(h_)
        }
        // The same 8 dp value from DimenUtils.dp is applied to all four sides.
        val pad = DimenUtils.dp(8)
        h_.setPadding(pad, pad, pad, pad)
        h_.setBackgroundResource(R.color.passport_roundabout_background)

        val slabView = factoryUsedHolder.view

        val v = ContextViewFactory(slabView).invoke(ContextUtils.wrapContext(0, h_.ctx), 0, 0) as View
        h_.addToParent(v)
        val lp = v.layoutParams
        // Existing layout params are kept. Missing ones are replaced by ViewGroup.LayoutParams(-1,
        // -2), which is MATCH_PARENT width and WRAP_CONTENT height.
        v.layoutParams = lp ?: ViewGroup.LayoutParams(-1, -2)
        this.innerView = h_
    }

    override fun ContextHolder.createView(): View {
        val group: ViewGroup = RoundaboutWrapperLayout(this.ctx)
        // innerView is built once in init and must have no parent when this runs, because addView
        // throws IllegalStateException for a child that already has a parent.
        group.addView(innerView)
        return group
    }
}
