/*
 * Declares volume and mute control for the player, along with adding and removing PlayerListener
 * instances to be notified of changes.
 */
package com.yandex.cloud.video.player.impl.domain.provider.mute

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener

internal interface VolumeStateProvider {

    fun addPlayerListener(listener: PlayerListener)

    fun getVolume(): Float

    fun isMuted(): Boolean

    fun removePlayerListener(listener: PlayerListener)

    fun setMuted(muted: Boolean)

    fun setVolume(volume: Float)
}
