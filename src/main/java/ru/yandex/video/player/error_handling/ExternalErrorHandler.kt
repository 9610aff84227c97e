package ru.yandex.video.player.error_handling

import ru.yandex.video.player.PlaybackException

/**
 * A handler for a player error.
 */
public fun interface ExternalErrorHandler {

    /**
     * Called when a playback error was occurred.
     *
     * @return `true` if the error was handled and `false` if the error was not handled.
     */
    public fun onPlaybackError(playbackException: PlaybackException): Boolean
}
