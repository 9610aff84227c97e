/*
 * Turns the accumulated pendingBandwidth into BandwidthMeasurement events for registered
 * listeners. attach gives each MeasurementCallbacks a start task, a stop task and a data handler.
 * Resume raises activeCount and starts the timer, and pause lowers it. The timer calls process,
 * which emits and resets the pending amount, then stops the timer once no source is active and
 * nothing is pending. All state changes happen inside sync, under one shared lock.
 */
package player.bandwidth

import callback.ListenerCallback
import com.yandex.passport.internal.network.backend.requests.ResponseTransformer
import common.SingletonGuard
import continuation.CancelGapContinuation
import datasource.DefaultDataSourceFactory
import io.ktor.utils.io.B_2
import ru.yandex.video.player.bandwidth.DurationMeasurerImpl
import timing.Measurement
import timing.TickerFactory

class BandwidthTracker(
    val factory: DurationMeasurerImpl.Factory,
    config: SingletonGuard
) {

    var pendingBandwidth: Double = 0.0

    // Drives process() while a measurement is running.
    val timer: CancelGapContinuation? =
        (config.value as TickerFactory?)?.create(this::process, 100.0)?.let { CancelGapContinuation(13, it) }
    var lastMeasurement: Measurement? = null
    var running = false
    var activeCount = 0
    val listeners = DefaultDataSourceFactory(3)
    val sourceCounters = LinkedHashMap<MeasurementCallbacks, SourceCounter>()

    fun addListener(listener: (BandwidthMeasurement) -> Unit) {
        sync { (listeners.items as LinkedHashSet<Any?>).add(listener as ListenerCallback) }
    }

    fun attach(callback: MeasurementCallbacks) {
        sync {
            val start = DurationMeasureTask(this, callback, 0)
            val stop = DurationMeasureTask(this, callback, 1)
            // The counter holds both tasks. Attaching the same callbacks again replaces this
            // entry, but MeasurementCallbacks keeps its first handlers.
            sourceCounters[callback] = SourceCounter(start, stop)

            callback.setOnData(B_2(this))
            callback.setOnResume(start)
            callback.setOnPause(stop)
        }
    }

    fun process() {
        sync {
            if (!running) return
            // Stop only when no source is active and nothing is pending, and clear lastMeasurement
            // so the next start creates a fresh one.
            if (activeCount == 0 && pendingBandwidth == 0.0) {
                running = false
                lastMeasurement = null
                timer?.stop()
                return
            }
            if (pendingBandwidth == 0.0) return
            val measurement = BandwidthMeasurement(
                lastMeasurement?.durationMs ?: 0.0, pendingBandwidth.apply {
                    pendingBandwidth = 0.0
                }
            )
            lastMeasurement = factory.create()
            for (listener in listeners.items as LinkedHashSet<*>) {
                (listener as (BandwidthMeasurement) -> Unit)(measurement)
            }
        }
    }

    companion object {

        @JvmField
        val guard = SingletonGuard(3)

        // Runs the block under the shared lock unless locking is switched off globally.
        inline fun <T> sync(block: () -> T): T =
            if (SingletonGuard.lockFree) block() else synchronized(guard.value as ResponseTransformer) { block() }
    }
}
