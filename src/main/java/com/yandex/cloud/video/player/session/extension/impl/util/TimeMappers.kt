/*
 * Maps player times to and from positions relative to the seekable range. Types 0 and 2 pass
 * values through and type 1 offsets them by the range start. Other types give null or the unset
 * marker.
 */
package com.yandex.cloud.video.player.session.extension.impl.util

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer

// -9223372036854775807L marks an unset time; video type 1 is positioned relative to its seekable range.

internal fun CloudVideoPlayer?.getRelativeCurrentPosition(): Long? {
    // A null player gives null, not the unset marker, unlike the other mappers.
    this ?: return null
    var relativePosition: Long? = null
    when (videoType) {
        0, 2 -> relativePosition = currentTime
        1 -> {
            val dvrStartPosition = seekableRange?.startPosition
            relativePosition = currentTime
            relativePosition = when {
                // Example: currentTime 90000 with range start 30000 gives 60000. A missing range
                // or unset time stays unset instead of being shifted.
                dvrStartPosition == null || relativePosition == -9223372036854775807L -> -9223372036854775807L
                else -> relativePosition - dvrStartPosition
            }
        }
        else -> {}
    }

    return relativePosition
}

internal fun CloudVideoPlayer?.getRelativeDuration(): Long {
    var duration = -9223372036854775807L
    when (this?.videoType) {
        0, 2 -> duration = this.duration
        1 -> {
            // Without a seekable range the duration stays unset.
            val seekableRange = this.seekableRange ?: return duration
            duration = seekableRange.endPosition - seekableRange.startPosition
        }
        else -> {}
    }

    return duration
}

internal fun Long.timeStampToTotalPosition(): Long {
    return 1L
}

internal fun Long.relativePositionToCloudPlayerPosition(player: CloudVideoPlayer?): Long {
    var position: Long = -9223372036854775807L
    when (player?.videoType) {
        0, 2 -> position = this
        1 -> {
            val startPosition = player.seekableRange?.startPosition
            // Inverse of getRelativeCurrentPosition: relative 60000 with range start 30000 gives
            // 90000.
            position = startPosition?.let { this + it } ?: -9223372036854775807L
        }
        else -> {}
    }

    return position
}
