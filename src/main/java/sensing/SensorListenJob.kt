package sensing

import android.hardware.SensorManager
import listeners.SensorListener
import app.di2.ActionRunnable
import awaiting.ActionAwaiter
import kotlinx.coroutines.CoroutineScope

class SensorListenJob(private val sensors: SensorHolder, private val type: Int) {
    suspend fun run(scope: CoroutineScope) {
        // Devices without this sensor type return immediately and never register a listener.
        val sensor = sensors.sensorManager.getDefaultSensor(type) ?: return
        val listener = SensorListener(scope, sensors)
        // SENSOR_DELAY_GAME trades battery for faster updates than the UI rate.
        sensors.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
        ActionAwaiter.await(scope, ActionRunnable(12, sensors, listener))
    }
}
