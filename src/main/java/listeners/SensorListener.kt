package listeners

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.ProducerScope
import sensing.SensorHolder

/**
 * Sends each reading of the sensor it is registered for to [scope]: the values and when they were
 * taken, in epoch milliseconds (the holder's boot time plus the event's nanoseconds since boot).
 */
class SensorListener(
    private val scope: ProducerScope<Pair<FloatArray, Long>>,
    private val sensors: SensorHolder,
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        scope.trySend(event.values.clone() to sensors.bootTimeOffset + event.timestamp / 1_000_000)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
