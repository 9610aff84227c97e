package ru.yandex.video.player.ugc_live.backoff

import kotlin.random.Random

/**
 * Retries at most maxRetries times; each delay is the previous one times multiplier (from
 * initialDelayMs, capped at maxDelayMs), spread by up to jitter of itself either way.
 */
class ExponentialBackoff(
    private val initialDelayMs: Long,
    private val maxDelayMs: Long,
    private val multiplier: Float,
    private val jitter: Float,
    private val maxRetries: Int,
    private val random: Random = Random.Default,
) : Backoff {
    private var attempt = 0

    override val delayMs: Long
        get() {
            var base = initialDelayMs.toDouble()
            repeat(attempt - 1) { base *= multiplier }
            val capped = minOf(base, maxDelayMs.toDouble())
            val spread = capped * jitter * (random.nextDouble() * 2 - 1)
            return (capped + spread).toLong().coerceIn(0L, maxDelayMs)
        }

    override fun shouldRetry(): Boolean {
        if (attempt >= maxRetries) return false
        attempt++
        return true
    }

    override fun reset() {
        attempt = 0
    }
}
