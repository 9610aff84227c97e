package ru.yandex.video.player

/**
 * The engine under a YandexPlayer: it owns the wrapped player of type H and plays a url on it.
 * Its observers hear of errors and frame drops from the engine's own listeners.
 */
interface PlayerDelegate<H> {
    val player: H

    fun prepare(url: String, startPositionMs: Long?, playWhenReady: Boolean)

    fun release()

    interface Observer {
        fun onError(playbackException: PlaybackException) {}
        fun onVideoFramesDropped(droppedFrames: Int) {}
        fun onAdError(adException: AdException) {}
    }
}
