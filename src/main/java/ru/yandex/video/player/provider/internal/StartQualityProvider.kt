/*
 * Holds the last StartQuality handed in and returns it on demand.
 */
package ru.yandex.video.player.provider.internal

import ru.yandex.video.player.provider.Consumer
import ru.yandex.video.player.provider.Supplier
import ru.yandex.video.player.provider.model.StartQuality

internal class StartQualityProvider : Supplier<StartQuality>, Consumer<StartQuality> {

    /**
     * Default height is Int.MAX_VALUE, and accept(null) restores it, so get never returns null.
     */
    private var value = StartQuality(Int.MAX_VALUE)

    override fun accept(value: StartQuality?) {
        this.value = value ?: StartQuality(Int.MAX_VALUE)
    }

    override fun get(): StartQuality = value
}
