/*
 * Owns the SensorManager and the mutable buffers shared by the accelerometer and
 * game-rotation-vector flows. Each flow wraps a SensorListenJob run through
 * ContextRunner.createFlow, and every job receives this holder, so its arrays are reused across
 * events rather than allocated per reading.
 */
package sensing

import flows.ContextRunner
import flows.SkipFirstFlow
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock

class SensorHolder(context: Context) {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensorFlow = SkipFirstFlow(ContextRunner.createFlow(SensorListenJob(this, Sensor.TYPE_ACCELEROMETER)::run), 4)
    val orientationFlow = HeadingFlow(ContextRunner.createFlow(SensorListenJob(this, Sensor.TYPE_GAME_ROTATION_VECTOR)::run), this)

    val rotationMatrix = FloatArray(9)
    val gravityVector = floatArrayOf(0F, 0F, -1F)
    val orientation = FloatArray(3)
    /**
     * Wall-clock milliseconds at boot: with 1,000,000 now and 400,000 since boot, the offset is
     * 600,000, and adding an elapsed-realtime value gives wall time.
     */
    val bootTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime()
}
