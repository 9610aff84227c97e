package slab

import android.content.Context
import android.view.View
import app.ui.callbacks.ItemHolder

/** Holds a view built elsewhere (the slot a screen shows its slabs in). */
class CustomViewHolder(override val view: View) : ItemHolder<View> {
    override val ctx: Context
        get() = view.context
}
