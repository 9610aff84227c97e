/*
 * Wraps a start-quality height as an inline value with no allocation.
 */
package ru.yandex.video.player.provider.model

@JvmInline
value class StartQuality(val height: Int)
