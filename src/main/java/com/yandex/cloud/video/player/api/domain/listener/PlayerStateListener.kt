/*
 * Callback receiving player state changes as @PlayerState-annotated integers.
 */
package com.yandex.cloud.video.player.api.domain.listener

import com.yandex.cloud.video.player.api.model.PlayerState

interface PlayerStateListener {
    fun onPlayerStateChanged(@PlayerState state: Int)
}
