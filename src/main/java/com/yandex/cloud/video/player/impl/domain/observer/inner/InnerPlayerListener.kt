/*
 * Declares how callers subscribe PlayerListener instances to player events and supply the
 * CloudVideoPlayer whose settings the implementation reads.
 */
package com.yandex.cloud.video.player.impl.domain.observer.inner

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener

interface InnerPlayerListener {

    fun addPlayerListener(listener: PlayerListener)

    fun removePlayerListener(listener: PlayerListener)

    fun setPlayer(player: CloudVideoPlayer)
}
