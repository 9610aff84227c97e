package slab

import app.ui.callbacks.ItemHolder

/** A slab that only shows a view holder built elsewhere (an empty frame, a whole screen part). */
class HolderSlab(private val holder: ItemHolder<*>) : ItemViewBase<Any?>() {
    override fun itemHolder(): ItemHolder<*> = holder
}
