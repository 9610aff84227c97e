/*
 * Each instance is bound to one tracker and source and acts as the resume or pause handler
 * installed by attach, adjusting per-source and total counts under the tracker lock.
 */
package player.bandwidth

import kotlin.math.max

class DurationMeasureTask(
    val tracker: BandwidthTracker,
    val source: MeasurementCallbacks,
    val mode: Int
) : () -> Unit {

    // Mode 0 starts a measurement for the source, any other value stops it.
    override fun invoke() {
        when (mode) {
            0 -> startMeasure(source)
            else -> stopMeasure(source)
        }
    }


    private fun startMeasure(source: MeasurementCallbacks) {
        BandwidthTracker.sync {
            with(tracker) {
                sourceCounters[source]?.apply { count++ }
                activeCount++
                if (!running && timer?.active != true) {
                    running = true
                    lastMeasurement = factory.create()
                    timer?.start()
                }
            }
        }
    }

    private fun stopMeasure(source: MeasurementCallbacks) {
        BandwidthTracker.sync {
            with(tracker) {
                val counter = sourceCounters[source]
                // A known source at count 0 is ignored, so extra pauses cannot lower activeCount,
                // and both counts are clamped at zero.
                if (counter == null || counter.count > 0) {
                    counter?.apply { count = max(count - 1, 0) }
                    activeCount = max(activeCount - 1, 0)
                }
            }
        }
    }
}
