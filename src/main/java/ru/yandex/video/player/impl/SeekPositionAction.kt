/*
 * Seeks the delegate's player to a stored position when invoked.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.player.PlayerDelegate

internal class SeekPositionAction(
    private val position: PlayerDelegate.Position,
    private val delegate: ExoPlayerDelegate
) : () -> Unit {

    override fun invoke() {
        // Both -1 and -9223372036854775807 are passed on as -9223372036854775807; any other value,
        // e.g. 42000, is used as is.
        delegate.exoPlayer.seekTo(
            position.currentPosition
                .let { if (it == -9223372036854775807L || it == -1L) -9223372036854775807L else it }
        )
    }
}
