package com.yandex.passport.internal.utils

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.chip.Chip

internal class ChipIconTarget(val chip: Chip) : coil.target.GenericViewTarget<View>() {
    // The view the icon is loaded into.
    override val view: View
        get() = chip

    // Stores the loaded drawable as the chip icon; reads the current chip icon.
    override var drawable: Drawable?
        get() = chip.chipIcon
        set(drawable) {
            chip.chipIcon = drawable
        }

    /**
     * Two targets are equal when they wrap the same chip, so a new target for a chip already
     * loading counts as the same one.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ChipIconTarget && this.chip == other.chip)
    }

    override fun hashCode(): Int {
        // Kept in step with equals: hashing the chip alone keeps equal targets in the same bucket.
        return chip.hashCode()
    }
}
