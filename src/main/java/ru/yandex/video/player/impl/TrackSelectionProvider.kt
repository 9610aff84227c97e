/*
 * Returns the current track selection for a fixed renderer index, cast to ExoTrackSelection on
 * each call.
 */
package ru.yandex.video.player.impl

import com.google.android.exoplayer2.trackselection.ExoTrackSelection

internal class TrackSelectionProvider(
    private val delegate: ExoPlayerDelegate,
    private val rendererIndex: Int
) : () -> ExoTrackSelection? {
    override fun invoke(): ExoTrackSelection? {
        // The nullable cast lets an empty slot through as null.
        return delegate.exoPlayer.currentTrackSelections[rendererIndex] as ExoTrackSelection?
    }
}
