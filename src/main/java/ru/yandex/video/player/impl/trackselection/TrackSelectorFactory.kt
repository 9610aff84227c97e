package ru.yandex.video.player.impl.trackselection

import android.content.Context
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/** Makes the track selector of a new player. */
interface TrackSelectorFactory {
    fun create(context: Context): DefaultTrackSelector
}
