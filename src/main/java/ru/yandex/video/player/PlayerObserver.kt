package ru.yandex.video.player

import ru.yandex.video.data.StreamType
import ru.yandex.video.data.VideoType

/**
 * Told of the player's state changes on the player's thread; every method has an empty body, so
 * an observer overrides only what it handles. H is the type of the wrapped player.
 */
interface PlayerObserver<in H> {
    fun onFirstFrame() {}
    fun onPlaybackError(playbackException: PlaybackException) {}
    fun onPlaybackSpeedChanged(speed: Float, isUserAction: Boolean) {}
    fun onPlayerReleased() {}
    fun onPausePlayback() {}
    fun onResumePlayback() {}
    fun onPlaybackEnded() {}
    fun onWillPlayWhenReadyChanged(willPlayWhenReady: Boolean) {}
    fun onLoadingStart() {}
    fun onLoadingFinished() {}
    fun onPlaybackProgress(positionMs: Long) {}
    fun onSeek(newPositionMs: Long, oldPositionMs: Long) {}
    fun onBufferSizeChanged(bufferSizeMs: Long) {}
    fun onVideoAndStreamTypeChanged(videoType: VideoType?, streamType: StreamType?) {}
}
