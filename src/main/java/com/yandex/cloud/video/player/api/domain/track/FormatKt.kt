/*
 * Kotlin factory that takes the numbers as required arguments and lets the optional lambda set the
 * label or language fields before build.
 */
package com.yandex.cloud.video.player.api.domain.track

fun Format(
    width: Int,
    height: Int,
    bitrate: Int,
    frameRate: Float,
    builderAction: Format.Builder.() -> Unit = {},
): Format {
    return Format.Builder(width, height, bitrate, frameRate).apply(builderAction).build()
}
