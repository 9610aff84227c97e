/*
 * Holds the auto-login request: an account filter, a theme, a mode stored as a raw int and an
 * optional message. hashCode and toString are overridden, and toString prints the mode by its
 * name. The writer turns the mode into that name string before parcelling it. CREATOR is an
 * EntityParcelCreator cast to this type.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.EntityParcelCreator

data class AutoLoginProperties(
    val filter: AccountBundle,
    val theme: PassportTheme,
    // Enum value stored as an int; its name and hash come from shared helpers
    val mode: Int,
    val message: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines the fields in order with the multiplier 31; a null message contributes 0. This
     * matches the fields that the data-class equals compares.
     */
    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = result * 31 + theme.hashCode()
        result = result * 31 + mode.hashCode()
        result = result * 31 + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AutoLoginProperties(filter=$filter, theme=$theme, mode=${modeName(mode)}, message=$message)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filter.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        // The mode is written as a string, not an int: 2 becomes "ONE_OR_MORE_ACCOUNT", and any
        // code other than 1 or 2 becomes the text "null".
        dest.writeString(modeName(mode))
        dest.writeString(message)
    }

    companion object {
        // The auto-login mode's name for its numeric code (the parcel reader maps it back).
        private fun modeName(mode: Int): String = when (mode) {
            1 -> "EXACTLY_ONE_ACCOUNT"
            2 -> "ONE_OR_MORE_ACCOUNT"
            else -> "null"
        }

        /**
         * The cast is unchecked, so a creator that produced a different type would fail only where
         * the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AutoLoginProperties> =
            EntityParcelCreator(27) as Parcelable.Creator<AutoLoginProperties>
    }
}
