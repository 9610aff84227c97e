package ru.yandex.video.player.impl.trackselection

import android.content.Context
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/** A DefaultTrackSelector with the given parameters, choosing adaptive tracks the ExoPlayer way. */
class DefaultTrackSelectorFactory(private val parameters: DefaultTrackSelector.Parameters) : TrackSelectorFactory {
    override fun create(context: Context): DefaultTrackSelector =
        DefaultTrackSelector(context).apply { setParameters(parameters) }
}
