package sensing

import android.hardware.SensorManager
import kotlin.math.atan2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sensors.Heading

/**
 * The last case of the merged app.debug.settings.SwitchingFlow kept apart (the rest of that class
 * waits on other parts): the rotation-vector readings of [flow] as headings.
 */
class HeadingFlow(
    val flow: Flow<Any?>,
    val holder: SensorHolder,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(HeadingCollector(collector, holder))
    }
}

/**
 * The last kind of the SDK's merged collector (com.yandex.passport.internal.ui.sloth.almevo.k), word
 * for word: the reading's rotation applied to the holder's reference vector, and the heading of
 * the result.
 */
class HeadingCollector(
    val c: FlowCollector<Any?>,
    val b: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
                val reading = value as Pair<*, *>
                val rotationVector = reading.first as FloatArray
                val timestamp = (reading.second as Number).toLong()
                val calculator = b as SensorHolder
                SensorManager.getRotationMatrixFromVector(calculator.rotationMatrix, rotationVector)
                val projected = calculator.orientation
                // Rotate the reference vector into world coordinates
                for (row in 0 until 3) {
                    projected[row] = 0.0f
                    // Multiplies the 3x3 row-major rotation matrix by the reference vector;
                    // rotationMatrix must hold at least 9 elements and projection at least 3, or
                    // indexing fails.
                    for (column in 0 until 3) {
                        projected[row] += calculator.rotationMatrix[row * 3 + column] * calculator.gravityVector[column]
                    }
                }
                // Heading in radians in the range -pi to pi, measured from the projected x axis
                // toward y; for a projection of (0, 1) this is pi/2.
                val heading = atan2(projected[1], projected[0]).toDouble()
                (c as FlowCollector<Any?>).emit(Heading(heading, timestamp))
    }
}
