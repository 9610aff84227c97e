/*
 * Returns false for every playback exception it receives, so it handles none of them.
 */
package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * Простой [ExternalErrorHandler], не обрабатывающий ошибки.
 */
class DummyExternalErrorHandler : ExternalErrorHandler {
    override fun onPlaybackError(playbackException: PlaybackException): Boolean = false
}
