/*
 * Gives the left edge of the timeline. For DASH it uses the manifest publish time, and for other
 * stream types the current window's start time. A missing manifest or window, or the unset value
 * -9223372036854775807, yields 0.
 */
package ru.yandex.video.player.impl

import dash.DashManifest
import ru.yandex.video.data.StreamType

internal class TimelineLeftEdgeProvider(
    private val streamType: StreamType,
    private val delegate: ExoPlayerDelegate
) : () -> Long {
    override fun invoke(): Long {
        return if (streamType == StreamType.Dash) {
            val currentManifest = delegate.exoPlayer.currentManifest
            (currentManifest as? DashManifest)?.let {
                val publishTimeMs = it.publishTimeMs
                if (publishTimeMs != -9223372036854775807L) publishTimeMs else null
            } ?: 0L
        } else {
            delegate.getWindowByIndex(delegate.exoPlayer.currentWindowIndex).let {
                // A null window makes both sides null, so the comparison is true, null comes back,
                // and the elvis turns it into 0.
                if (it?.windowStartTimeMs != -9223372036854775807L) it?.windowStartTimeMs else null
            } ?: 0L
        }
    }
}
