/*
 * Width and height pair, kept intact by code shrinking via @Keep.
 */
package ru.yandex.video.player.provider.model

import androidx.annotation.Keep

@Keep
data class SurfaceSize(val width: Int, val height: Int)
