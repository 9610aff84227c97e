package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.widget.Space
import app.ui.callbacks.ItemHolder
import slab.CustomViewHolder
import slab.ItemViewBase

/** The logo slot of a white-label host: it shows no logo, only an empty space. */
internal class WhiteLabelLogoSlab(activity: Activity) : ItemViewBase<Any?>() {
    val space = CustomViewHolder(Space(activity))

    override fun itemHolder(): ItemHolder<*> = space
}
