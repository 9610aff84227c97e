/*
 * Buffer provider with a fixed limit, 50000 ms unless another value is passed.
 */
package ru.yandex.video.player.impl.load_control.provider

internal class ConstantBufferDurationProviderImpl(
    private val bufferDuration: Long = DEFAULT_MAX_DURATION_MS
) : BufferDurationProvider {

    override val maxBufferMs: Long
        get() {
            return bufferDuration
        }

    companion object {
        private const val DEFAULT_MAX_DURATION_MS = 50_000L
    }
}
