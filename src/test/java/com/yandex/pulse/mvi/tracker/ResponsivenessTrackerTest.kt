/*
 * Checks that ResponsivenessTracker counts each latency recorded while observing. It also keeps
 * only the ten largest latencies, largest first.
 */
package com.yandex.pulse.mvi.tracker

import com.yandex.pulse.mvi.TimeMillis
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponsivenessTrackerTest {

    @Test
    fun whileObservingTheTenLargestLatenciesAreKeptLargestFirst() {
        val tracker = ResponsivenessTracker(null)
        // This latency is recorded before observing is set. The count of 14 below leaves it out.
        tracker.recordLatency(null, TimeMillis(0), TimeMillis(500))
        tracker.observing = true

        // Each latency is end minus start, giving 10, 20, … 120 ms.
        for (latency in 1L..12L) tracker.recordLatency(null, TimeMillis(1_000), TimeMillis(1_000 + latency * 10))
        tracker.recordLatency(300L, TimeMillis(0), TimeMillis(5)) // raised to its floor
        tracker.recordLatency(null, TimeMillis(0), TimeMillis(1)) // counted, too small to keep

        // 14 = the twelve loop latencies plus the two recorded after the loop.
        assertEquals(14L, tracker.intervalStats2.count)
        // The 300 ms floor ranks first. The 30, 20 and 10 ms latencies and the 1 ms one fall
        // outside the ten kept.
        assertEquals(listOf(300L, 120L, 110L, 100L, 90L, 80L, 70L, 60L, 50L, 40L), tracker.intervalStats2.samples)
    }
}
