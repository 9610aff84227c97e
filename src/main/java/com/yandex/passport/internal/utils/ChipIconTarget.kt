package com.yandex.passport.internal.utils

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.chip.Chip

internal class ChipIconTarget(val chip: Chip) : Q3.a_2() {
    // The view the icon is loaded into.
    override fun b(): View {
        return chip
    }

    // Stores the loaded drawable as the chip icon.
    override fun c(drawable: Drawable?) {
        chip.chipIcon = drawable
    }

    // Returns the current chip icon.
    override fun z(): Drawable? {
        return chip.chipIcon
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
