package slab

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.callbacks.ItemHolder

/** Holds a view built elsewhere (the slot a screen shows its slabs in). */
class CustomViewHolder(override val view: View) : ItemHolder<View> {
    override val ctx: Context
        get() = view.context

    /**
     * Shows the slab in this slot: the slot view (a view group) drops what it showed and takes the
     * slab's view, which leaves any parent it had before; the slab is then told it is attached.
     */
    fun setSlab(slab: ItemViewBase<*>) {
        val child = slab.getItemHolder().view
        (child.parent as? ViewGroup)?.removeView(child)
        val slot = view as ViewGroup
        slot.removeAllViews()
        slot.addView(child)
        slab.onAttach()
    }
}
