package ru.yandex.video.player.provider.drm

import hc.c_2
import ru.yandex.video.data.DrmType
import ru.yandex.video.player.provider.Consumer

@c_2
interface DrmTypeConsumer : Consumer<DrmType> {
    /**
     * Receives each DrmType value pushed to this consumer.
     */
    override fun accept(value: DrmType)
}
