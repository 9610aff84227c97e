package sensing

import listeners.SensorListener

/**
 * Case 12 of the merged app.di2.ActionRunnable kept apart (the rest of that class waits on other
 * parts): when a sensor flow's collector is gone, its listener is unregistered.
 */
internal class SensorUnregisterAction(val target: Any?, val payload: Any?) : () -> Unit {
    override fun invoke() {
                (target as SensorHolder).sensorManager.unregisterListener(payload as SensorListener)
    }
}
