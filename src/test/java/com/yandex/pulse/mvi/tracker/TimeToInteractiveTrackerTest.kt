/*
 * Checks that TimeToInteractiveTracker adds up the blocking time of frames longer than 50 ms after
 * the first contentful paint. It also checks that the interactive time is reported to the callback
 * only after a 5_000 ms quiet window has elapsed on the main looper.
 */
package com.yandex.pulse.mvi.tracker

import android.os.Looper
import com.yandex.pulse.mvi.TimeMillis
import frames.FrameInterval
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeToInteractiveTrackerTest {

    @Test
    fun longFramesAddTheirBlockingTimeAndTheQuietWindowAfterTheLastOneReportsInteractive() {
        val reported = mutableListOf<Any?>()
        // The callback collects each reported value, and 50 and 5_000 are the threshold and window
        // that the arithmetic below relies on.
        val tracker = TimeToInteractiveTracker(null, { reported += it }, 50, 5_000, true)
        // The paint time is set before any frames are recorded, so overlap and the window are
        // measured from 1_000.
        tracker.firstContentfulPaint = TimeMillis(1_000)

        tracker.recordFrameIntervals(
            listOf(
                FrameInterval(900, 200), // overlaps the paint by 100: adds 50
                FrameInterval(1_200, 120), // adds 70
                FrameInterval(1_400, 40), // under the threshold: adds nothing
                FrameInterval(6_000, 300) // after the paint's quiet window: not counted
            )
        )
        // One millisecond short of the window, nothing has been reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_999))
        assertEquals(emptyList<Any?>(), reported)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))

        // 50 from the overlapping frame plus 70 from the 1_200 frame; the 40 ms and 6_000 frames
        // add nothing.
        assertEquals(120L, tracker.totalBlockingTime)
        // The reported time is 1_440, the end of the 1_400 frame (1_400 + 40).
        assertEquals(listOf<Any?>(TimeMillis(1_440)), reported)
    }
}
