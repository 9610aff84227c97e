/*
 * Combines several buffer providers: maxBufferMs is the smallest of their limits, and start and
 * release are forwarded only to providers that also have a dependent lifecycle.
 */
package ru.yandex.video.player.impl.load_control.provider

import ru.yandex.video.player.YandexPlayer

internal class CompositeBufferDurationProviderImpl(
    private val providers: List<BufferDurationProvider>
) : DependentLifecycleBufferDurationProvider {

    override val maxBufferMs: Long
        get() {
            // minOf throws NoSuchElementException on an empty provider list.
            return providers
                .minOf { it.maxBufferMs }
        }

    override fun release(yandexPlayer: YandexPlayer<*>) {
        providers
            .filterIsInstance<DependentLifecycleBufferDurationProvider>()
            .forEach {
                it.release(yandexPlayer)
            }
    }

    override fun start(yandexPlayer: YandexPlayer<*>) {
        providers
            .filterIsInstance<DependentLifecycleBufferDurationProvider>()
            .forEach {
                it.start(yandexPlayer)
            }
    }
}
