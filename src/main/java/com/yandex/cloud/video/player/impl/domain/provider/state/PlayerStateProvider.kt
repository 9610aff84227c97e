/*
 * Contract for reading the current integer player state and for adding or removing listeners that
 * are told when it changes.
 */
package com.yandex.cloud.video.player.impl.domain.provider.state

import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener

interface PlayerStateProvider {

    val playerState: Int

    fun addPlayerStateChangeListener(getLastValue: Boolean, listener: PlayerStateListener)

    fun removePlayerStateChangeListener(listener: PlayerStateListener)
}
