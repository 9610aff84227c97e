/*
 * Declares hooks for checking start positions across prepare, media item transitions and video
 * type detection.
 */
package ru.yandex.video.player.impl.debug

import android.net.Uri

import ru.yandex.video.data.VideoType

interface StartPositionValidator {
    fun onPrepare(mediaSourceUriString: String, startPosition: Long?)
    fun onMediaItemTransition(mediaIemUri: Uri?)
    fun onVideoTypeDetected(videoType: VideoType)
}
