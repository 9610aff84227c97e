/*
 * Fetches the video codec list within a one-second limit and puts it in the caller's shared
 * reference, then creates the player event with it.
 */
package ru.yandex.video.player.impl.tracking

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout
import ru.yandex.video.data.dto.PlaybackOptions

internal suspend fun EventTrackerImpl.onCreatePlayerCoroutine(
    codecInfo: Ref.ObjectRef<HashMap<String, List<String>>>,
    playbackOptions: PlaybackOptions,
    analyticsHelper: EventTrackerImpl.EventOrderAnalyticsHelper,
) {
    // If the lookup takes longer than 1000 ms, withTimeout throws, codecInfo keeps its old value
    // and onCreatePlayerInternal is not called.
    codecInfo.element = withTimeout(1000) {
        onCreatePlayerDelay()
    }
    onCreatePlayerInternal(playbackOptions, codecInfo.element, analyticsHelper)
}
