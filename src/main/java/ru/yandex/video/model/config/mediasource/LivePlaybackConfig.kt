package ru.yandex.video.model.config.mediasource

private const val DEFAULT_MAX_PLAYBACK_SPEED = 1f

private const val DEFAULT_MAX_TARGET_OFFSET_MS = 30000L

private const val DEFAULT_MIN_PLAYBACK_SPEED = 1f

/**
 * Minimum, target and maximum offsets form a 20000 ≤ 25000 ≤ 30000 ms window.
 */
private const val DEFAULT_MIN_TARGET_OFFSET_MS = 20000L

private const val DEFAULT_TARGET_OFFSET_MS = 25000L

/**
 * How far behind the live edge a live stream plays, in milliseconds, and how much the player may
 * speed up or slow down to hold that offset.
 */
data class LivePlaybackConfig @JvmOverloads constructor(
    val targetOffsetMs: Long = DEFAULT_TARGET_OFFSET_MS,
    val minOffsetMs: Long = DEFAULT_MIN_TARGET_OFFSET_MS,
    val maxOffsetMs: Long = DEFAULT_MAX_TARGET_OFFSET_MS,
    val minPlaybackSpeed: Float = DEFAULT_MIN_PLAYBACK_SPEED,
    val maxPlaybackSpeed: Float = DEFAULT_MAX_PLAYBACK_SPEED,
)
