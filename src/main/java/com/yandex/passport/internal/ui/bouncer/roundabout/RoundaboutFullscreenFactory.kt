package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.FrameLayout
import app.ui.callbacks.ItemHolder
import slab.CustomViewHolder
import slab.ItemViewBase

/**
 * Supplies a single roundabout item built from the activity: an empty frame.
 */
class RoundaboutFullscreenFactory(activity: Activity) : ItemViewBase<Any?>() {

    val roundaboutItem = CustomViewHolder(FrameLayout(activity))

    override fun itemHolder(): ItemHolder<*> = roundaboutItem
}
