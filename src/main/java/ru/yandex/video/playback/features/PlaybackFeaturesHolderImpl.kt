package ru.yandex.video.playback.features

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point

/** What this device can play, as the manifest request reports it. */
class PlaybackFeaturesHolderImpl(context: Context) {
    val supportsHdr: Boolean =
        context.resources.configuration.isScreenHdr
    val isTv: Boolean = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    fun toQueryParameters(): Map<String, String> =
        mapOf("hdr" to supportsHdr.toString(), "tv" to isTv.toString())

    companion object {
        /** Orders display sizes by their pixel count, larger first. */
        @JvmStatic
        fun compareByPixelCountDescending(first: Point, second: Point): Int = (second.x.toLong() * second.y).compareTo(first.x.toLong() * first.y)
    }
}
