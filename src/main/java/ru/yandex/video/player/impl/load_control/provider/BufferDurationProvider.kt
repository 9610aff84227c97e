/*
 * Supplies the maximum buffer duration, in milliseconds, for load control.
 */
package ru.yandex.video.player.impl.load_control.provider

internal interface BufferDurationProvider {

    val maxBufferMs: Long
}
