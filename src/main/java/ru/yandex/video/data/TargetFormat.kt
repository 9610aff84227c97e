/*
 * Pairs a minimum and maximum Size, and @Keep stops shrinkers removing it.
 */
package ru.yandex.video.data

import android.util.Size
import androidx.annotation.Keep

@Keep
public data class TargetFormat(
    public val minSize: Size,
    public val maxSize: Size
)
