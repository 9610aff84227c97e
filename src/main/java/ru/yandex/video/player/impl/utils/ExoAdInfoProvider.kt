/*
 * Reads ad playback state from the wrapped ExoPlayer anew on each access, caching nothing.
 */
package ru.yandex.video.player.impl.utils

import com.google.android.exoplayer2.ExoPlayer

class ExoAdInfoProvider(private val exoPlayer: ExoPlayer) {

    val isPlayingAd: Boolean
        get() = exoPlayer.isPlayingAd

    /**
     * Meaningful only while isPlayingAd is true.
     */
    val currentAdGroupIndex: Int
        get() = exoPlayer.currentAdGroupIndex

    val currentAdIndexInAdGroup: Int
        get() = exoPlayer.currentAdIndexInAdGroup
}
