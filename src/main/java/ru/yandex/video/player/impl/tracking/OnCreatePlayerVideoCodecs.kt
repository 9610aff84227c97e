/*
 * Returns the tracker's videoCodecsForLog map itself, not a copy.
 */
package ru.yandex.video.player.impl.tracking

internal fun EventTrackerImpl.onCreatePlayerVideoCodecs(): HashMap<String, List<String>> {
    return videoCodecsForLog
}
