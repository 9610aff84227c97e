package com.yandex.passport.common.bitflag

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A set of enum flags kept as one int: the flag of each constant is the bit of its ordinal.
 */
@Parcelize
class FlagSet(var value: Int) : Parcelable {

    fun has(flag: Enum<*>): Boolean = value and (1 shl flag.ordinal) != 0

    fun setFlag(flag: Enum<*>, on: Boolean) {
        value = if (on) value or (1 shl flag.ordinal) else value and (1 shl flag.ordinal).inv()
    }

    override fun equals(other: Any?): Boolean = other is FlagSet && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "FlagSet(value=$value)"
}
