package com.yandex.pulse.mvi.tracker

import frames.FrameInterval

// CallbackDispatcher's recordFrameIntervals (app/callbacks2, a merged switch that is not in the
// build), word for word, on the tracker it casts its target to.
/** Adds the blocking time of long frames and restarts the quiet-window timer. */
fun TimeToInteractiveTracker.recordFrameIntervals(list: List<*>) {
        val timeToInteractiveTracker: TimeToInteractiveTracker = this
        timeToInteractiveTracker.firstContentfulPaint?.let { interactivePeriod ->
            for (frameInterval in list) {
                frameInterval as FrameInterval
                // Only frames starting before paint start plus quietWindowMs are counted.
                // lastLongTaskEnd only moves forward, because of the max.
                if (frameInterval.start < interactivePeriod.millis + timeToInteractiveTracker.quietWindowMs) {
                    timeToInteractiveTracker.lastLongTaskEnd =
                        Math.max(timeToInteractiveTracker.lastLongTaskEnd, frameInterval.start + frameInterval.duration)
                    if (frameInterval.start < interactivePeriod.millis) {
                        // A frame that began before first contentful paint counts only the part
                        // running past it, and only when countOverlappingTasks is set. For
                        // example, with a 50 ms threshold, a frame from 900 to 1100 against a
                        // paint at 1000 overlaps by 100 ms and adds 50.
                        if (timeToInteractiveTracker.countOverlappingTasks && frameInterval.start + frameInterval.duration > interactivePeriod.millis) {
                            timeToInteractiveTracker.totalBlockingTime += Math.max(
                                (frameInterval.start + frameInterval.duration - interactivePeriod.millis) - timeToInteractiveTracker.longTaskThresholdMs,
                                0L
                            )
                        }
                    } else {
                        // A frame starting at or after the paint adds whatever exceeds the
                        // threshold. A 120 ms frame adds 70 and a 40 ms frame adds 0, never a
                        // negative amount.
                        timeToInteractiveTracker.totalBlockingTime += Math.max(
                            frameInterval.duration - timeToInteractiveTracker.longTaskThresholdMs,
                            0L
                        )
                    }
                }
            }
            val handler = timeToInteractiveTracker.handler
            // Dropping the pending message before re-posting restarts the quiet window from this
            // batch, so one message with what 0 means is ever queued. Nothing happens while
            // firstContentfulPaint is null.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, timeToInteractiveTracker.quietWindowMs)
        }
}
