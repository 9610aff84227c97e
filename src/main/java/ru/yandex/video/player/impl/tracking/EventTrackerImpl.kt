package ru.yandex.video.player.impl.tracking

/**
 * A fixed tag string, private to this file.
 */
private const val TAG = "[EventTrackerImpl]"
