/*
 * Registers a listener for one sensor type and keeps it registered while the producer scope is
 * open. run returns at once, without registering, when the device has no default sensor of that
 * type. Otherwise it suspends in awaitClose until the scope closes, then SensorUnregisterAction
 * runs.
 */
package sensing

import android.hardware.SensorManager
import listeners.SensorListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SensorListenJob(private val sensors: SensorHolder, private val type: Int) {
    suspend fun run(scope: ProducerScope<Pair<FloatArray, Long>>) {
        val sensor = sensors.sensorManager.getDefaultSensor(type) ?: return
        val listener = SensorListener(scope, sensors)
        sensors.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
        scope.awaitClose(SensorUnregisterAction(sensors, listener))
    }
}
