package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.FrameLayout
import app.ui.callbacks.ItemHolder
import slab.CustomViewHolder
import slab.ItemViewBase

/**
 * The logo slot of a white-label host (LogoSlabBinder's white-label slab): no logo, an empty frame.
 */
class RoundaboutFullscreenFactory(activity: Activity) : ItemViewBase<Any?>() {

    val roundaboutItem = CustomViewHolder(FrameLayout(activity))

    override fun itemHolder(): ItemHolder<*> = roundaboutItem
}
