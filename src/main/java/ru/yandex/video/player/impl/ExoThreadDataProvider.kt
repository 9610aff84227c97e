/*
 * Runs on the player thread to build an ExoThreadData snapshot of position, duration,
 * buffered-ahead amount and playing state. For a live window it first checks the speed against the
 * last observed position and the window's default position. If the speed would move playback
 * further out of range, it puts the speed back to 1 before the snapshot is returned.
 */
package ru.yandex.video.player.impl

internal class ExoThreadDataProvider(
    private val delegate: ExoPlayerDelegate
) : () -> ExoPlayerDelegate.ExoThreadData {
    override fun invoke(): ExoPlayerDelegate.ExoThreadData {
        val currentPosition = delegate.exoPlayer.currentPosition
        if (delegate.exoPlayer.isCurrentWindowLive) {
            val window = delegate.exoPlayer.currentTimeline
                .getWindow(delegate.exoPlayer.currentWindowIndex, delegate.tempWindow)

            val lastObservedPosition = delegate.currentWindowStateProvider.lastObservedPosition
            val playbackSpeed = delegate.getPlaybackSpeed()
            // Resets only when speed pushes further out of range: faster than 1 while already past
            // the default position, or slower than 1 while the position is negative; e.g. position
            // 12000 with default 10000 at speed 1.5 resets.
            if (lastObservedPosition > window.defaultPositionMs && playbackSpeed > 1f
                || lastObservedPosition < 0 && playbackSpeed < 1f
            ) {
                delegate.setPlaybackSpeedInternal(1f, false)
            }
        }
        // The buffer size is the lead of buffered over content position, e.g. 30000 − 25000 =
        // 5000.
        return ExoPlayerDelegate.ExoThreadData(
            currentPosition,
            delegate.exoPlayer.duration,
            delegate.exoPlayer.bufferedPosition - delegate.exoPlayer.contentPosition,
            delegate.exoPlayer.isPlaying
        )
    }
}
