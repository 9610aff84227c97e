/*
 * Runs the codec lookup as an async job in the tracker's coroutineScope and suspends until its
 * result is ready.
 */
package ru.yandex.video.player.impl.tracking

import kotlinx.coroutines.async

internal suspend fun EventTrackerImpl.onCreatePlayerDelay(): HashMap<String, List<String>> {
    return coroutineScope.async { onCreatePlayerVideoCodecs() }.await()
}
