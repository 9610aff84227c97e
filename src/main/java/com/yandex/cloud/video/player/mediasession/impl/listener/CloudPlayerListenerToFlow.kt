package com.yandex.cloud.video.player.mediasession.impl.listener

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes player listener events as state flows; element types are left open.
 */
internal interface CloudPlayerListenerToFlow {
    val playerState: StateFlow<*>
    val videoData: StateFlow<*>
    val currentTime: StateFlow<*>
    val duration: StateFlow<*>
}
