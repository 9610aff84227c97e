package ru.yandex.video.player

/**
 * The engine under a YandexPlayer: it owns the wrapped player of type H and plays a url on it.
 * Its observers hear of progress, buffer size, speed, errors and frame drops from the engine.
 */
interface PlayerDelegate<H> {
    val player: H

    fun prepare(url: String, startPositionMs: Long?, playWhenReady: Boolean)

    fun release()

    fun addObserver(observer: Observer)

    fun removeObserver(observer: Observer)

    fun seekTo(position: Position)

    fun getPlaybackSpeed(): Float

    fun setPlaybackSpeed(speed: Float)

    /** A position to seek to, in ms; C.TIME_UNSET (or -1) means the default position. */
    class Position(val currentPosition: Long)

    interface Observer {
        fun onPlaybackProgress(positionMs: Long) {}
        fun onBufferSizeChanged(bufferSizeMs: Long) {}
        fun onPlaybackSpeedChanged(speed: Float, isUserAction: Boolean) {}
        fun onError(playbackException: PlaybackException) {}
        fun onVideoFramesDropped(droppedFrames: Int) {}
        fun onAdError(adException: AdException) {}
    }
}
