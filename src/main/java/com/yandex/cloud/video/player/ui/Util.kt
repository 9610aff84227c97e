@file:JvmName("Util")

package com.yandex.cloud.video.player.ui

import android.os.Build
import android.view.View
import java.util.Formatter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@JvmField
val SDK_INT = Build.VERSION.SDK_INT

/** Represents an unset index. */
@Suppress("unused")
const val INDEX_UNSET = -1

/** Returns `value` constrained to `min <= value <= max`. */
fun constrainValue(value: Int, min: Int, max: Int): Int {
    return max(min, min(value, max))
}

/** Returns `value` constrained to `min <= value <= max`. */
fun constrainValue(value: Long, min: Long, max: Long): Long {
    return max(min, min(value, max))
}

/**
 * Returns a string containing a formatted version of `timeMs` using `formatter`.
 */
fun getStringForCurrentPositionView(
    builder: StringBuilder,
    formatter: Formatter,
    timeMs: Long
): String {
    var secondsMod = timeMs
    // An unset time is shown as zero.
    val prefix = if (secondsMod == -9223372036854775807L) {
        secondsMod = 0
        ""
    } else if (secondsMod < 0) {
        "-"
    } else {
        ""
    }
    // Rounds to the nearest second: adding 500 ms before dividing means 1499 ms shows as 00:01 and
    // 1500 ms as 00:02.
    secondsMod = (abs(secondsMod) + 500)
    secondsMod /= 1000

    // Splits total seconds into h:m:s, e.g. 3725 s gives 1 hour, 2 minutes, 5 seconds and prints
    // "1:02:05".
    val seconds = secondsMod % 60
    secondsMod /= 60
    val minutes = secondsMod % 60
    secondsMod /= 60
    val hours = secondsMod
    // The formatter appends to the builder, so it is cleared first; otherwise earlier results
    // would be returned as well.
    builder.setLength(0)
    // The hours field appears only when nonzero, so short times render as "mm:ss".
    return if (hours > 0L) {
        formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
    } else {
        formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}

fun Boolean.toViewVisibility(): Int {
    return if (this) View.VISIBLE else View.GONE
}
