package widgets

/** The view toolkit's slot holder: the slot view that a screen shows one slab in. */
typealias AppCustomViewHolder = slab.CustomViewHolder
