/*
 * Retry policy the connector queries: shouldRetry before each reconnect, delayMs for the wait,
 * reset on connect.
 */
package ru.yandex.video.player.ugc_live.backoff

interface Backoff {
    val delayMs: Long
    fun shouldRetry(): Boolean
    fun reset()
}
