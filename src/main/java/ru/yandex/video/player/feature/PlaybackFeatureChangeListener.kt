/*
 * A callback that receives the new PlaybackFeatures whenever the feature configuration is updated.
 */
package ru.yandex.video.player.feature

interface PlaybackFeatureChangeListener {

    fun updateFeatureConfig(playbackFeatures: PlaybackFeatures)
}
