package ru.yandex.video.model.config.mediasource

private const val DEFAULT_MAX_PLAYBACK_SPEED = 1f

private const val DEFAULT_MAX_TARGET_OFFSET_MS = 30000L

private const val DEFAULT_MIN_PLAYBACK_SPEED = 1f

/**
 * Minimum, target and maximum offsets form a 20000 ≤ 25000 ≤ 30000 ms window.
 */
private const val DEFAULT_MIN_TARGET_OFFSET_MS = 20000L

private const val DEFAULT_TARGET_OFFSET_MS = 25000L
