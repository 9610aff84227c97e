package com.yandex.cloud.video.player.impl.domain.timeline

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.model.video.PositionRange

/**
 * Exposes player timeline values, seeking and listener registration.
 */
internal interface TimelineManager {

    val utcStartTime: Long

    val currentTime: Long

    val duration: Long

    val bufferedRange: PositionRange

    val seekableRange: PositionRange

    /**
     * Position uses the same units as currentTime and duration.
     */
    fun seek(position: Long)

    fun addPlayerListener(listener: PlayerListener)

    fun removePlayerListener(listener: PlayerListener)
}
