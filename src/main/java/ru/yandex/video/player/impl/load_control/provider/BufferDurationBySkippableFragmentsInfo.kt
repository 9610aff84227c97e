/*
 * Limits how far ahead the player buffers based on skippable fragments, recomputing the limit on
 * every analytics playback progress event. start registers the object as an analytics observer and
 * release removes it. Fragment lists arrive through onSkippableFragmentsInfoUpdated and are
 * cleared when preparing starts. Each progress position produces one of three results: a 3000 ms
 * cap when inside a fragment, a cap reaching 3000 ms past the start of the nearest fragment ahead,
 * or no cap. maxBufferMs only returns the last computed value.
 */
package ru.yandex.video.player.impl.load_control.provider

import ranges.SkippableRange
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.skippable_fragments.SkippableFragmentInfo

internal class BufferDurationBySkippableFragmentsInfo : DependentLifecycleBufferDurationProvider,
    PlayerAnalyticsObserver {

    private var internalSkippableFragmentsInfo: List<SkippableFragmentInfo> = emptyList()

    @Volatile
    private var lastCalculatedBufferValueMs = Long.MAX_VALUE

    override val maxBufferMs: Long
        get() {
            return lastCalculatedBufferValueMs
        }

    private fun calculateMaxBufferMs(positionMs: Long): Long {
        val skippableFragmentsInfo = internalSkippableFragmentsInfo
        if (skippableFragmentsInfo.isEmpty()) {
            return DEFAULT_MAX_DURATION_MS
        }
        val ranges = createOrderedRangesOfSkippableFragments(skippableFragmentsInfo)
        return if (checkCurrentPositionIsInsideOfAnySkippableFragmentRange(positionMs, ranges)) {
            MAX_BUFFER_INSIDE_SKIPPABLE_FRAGMENT
        } else {
            val range = findClosestSkippableRange(positionMs, ranges)
                ?: return DEFAULT_MAX_DURATION_MS
            // Lets buffering reach 3000 ms into the upcoming fragment: position 10000 with a range
            // starting at 20000 gives 20000 - 10000 + 3000 = 13000 ms.
            val duration = range.start - positionMs + MAX_BUFFER_INSIDE_SKIPPABLE_FRAGMENT
            if (duration <= 0) {
                return DEFAULT_MAX_DURATION_MS
            }
            return duration
        }
    }

    private fun checkCurrentPositionIsInsideOfAnySkippableFragmentRange(
        currentPosition: Long,
        ranges: List<SkippableRange>
    ): Boolean {
        // Both ends are inclusive, so for range 10000..20000 positions 10000 and 20000 both count
        // as inside.
        return ranges.any { range ->
            !((currentPosition > range.end) || (range.start > currentPosition))
        }
    }

    private fun createOrderedRangesOfSkippableFragments(
        skippableFragmentsInfo: List<SkippableFragmentInfo>
    ) = skippableFragmentsInfo
        .sortedBy { it.startSkipTimeMs }
        .map {
            SkippableRange(it.startSkipTimeMs, it.endSkipTimeMs)
        }

    private fun findClosestSkippableRange(
        currentPosition: Long,
        ranges: List<SkippableRange>
    ): SkippableRange? {
        // Walks the ranges from last to first, so the earliest range whose midpoint lies ahead is kept.
        val averageArr = rangesToAverageValues(ranges).reversed()
        // Example: with midpoints 15000 and 45000, position 25000 selects the second range,
        // position 5000 selects the first, and position 60000 yields null.
        val reversedRanges = ranges.reversed()
        var result: SkippableRange? = null
        averageArr.forEachIndexed { index, average ->
            if (currentPosition < average) {
                result = reversedRanges[index]
            }
        }
        return result
    }

    /**
     * Integer division truncates, so 10000..20001 gives midpoint 15000.
     */
    private fun rangesToAverageValues(ranges: List<SkippableRange>) =
        ranges.map { (it.start + it.end) / 2 }

    override fun onAnalyticsPlaybackProgress(positionMs: Long) {
        lastCalculatedBufferValueMs = calculateMaxBufferMs(positionMs)
    }

    override fun onPreparingStarted(params: PlayerAnalyticsObserver.PreparingParams) {
        internalSkippableFragmentsInfo = emptyList()
        // Clearing here keeps fragments of the previous content from capping the new one until
        // fresh info and progress arrive.
        lastCalculatedBufferValueMs = DEFAULT_MAX_DURATION_MS
    }

    override fun onSkippableFragmentsInfoUpdated(skippableFragmentsInfo: List<SkippableFragmentInfo>) {
        internalSkippableFragmentsInfo = skippableFragmentsInfo
    }

    override fun release(yandexPlayer: YandexPlayer<*>) {
        yandexPlayer.removeAnalyticsObserver(this)
    }

    override fun start(yandexPlayer: YandexPlayer<*>) {
        yandexPlayer.addAnalyticsObserver(this)
    }

    private companion object {
        private const val DEFAULT_MAX_DURATION_MS = Long.MAX_VALUE
        private const val MAX_BUFFER_INSIDE_SKIPPABLE_FRAGMENT = 3000L
    }

}
