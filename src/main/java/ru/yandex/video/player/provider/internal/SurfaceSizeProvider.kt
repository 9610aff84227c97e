/*
 * Holds the last SurfaceSize handed in and returns it on demand.
 */
package ru.yandex.video.player.provider.internal

import ru.yandex.video.player.provider.Consumer
import ru.yandex.video.player.provider.Supplier
import ru.yandex.video.player.provider.model.SurfaceSize

internal class SurfaceSizeProvider : Supplier<SurfaceSize>, Consumer<SurfaceSize> {
    /**
     * Before any accept, get returns width and height both Int.MAX_VALUE; accepted values replace
     * it unchanged.
     */
    private var value = SurfaceSize(Int.MAX_VALUE, Int.MAX_VALUE)
    override fun accept(value: SurfaceSize) {
        this.value = value
    }

    override fun get(): SurfaceSize = value
}
