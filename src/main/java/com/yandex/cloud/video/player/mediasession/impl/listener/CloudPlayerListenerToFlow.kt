/*
 * Exposes the player state, the loaded video data, the current time and the duration as state
 * flows.
 */
package com.yandex.cloud.video.player.mediasession.impl.listener

import com.yandex.cloud.video.player.api.model.video.VideoData
import kotlinx.coroutines.flow.StateFlow

internal interface CloudPlayerListenerToFlow {
    val playerState: StateFlow<Int>
    val videoData: StateFlow<VideoData?>
    val currentTime: StateFlow<Long>
    val duration: StateFlow<Long>
}
