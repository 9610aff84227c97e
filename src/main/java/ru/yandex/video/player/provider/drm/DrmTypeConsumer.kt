/*
 * Contract for a consumer that receives DrmType values.
 */
package ru.yandex.video.player.provider.drm

import ru.yandex.video.data.DrmType
import ru.yandex.video.player.provider.Consumer

interface DrmTypeConsumer : Consumer<DrmType> {
    override fun accept(value: DrmType)
}
