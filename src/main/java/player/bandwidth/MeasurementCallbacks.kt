/*
 * Holds one data, resume and pause handler. Each setter keeps the first handler given and ignores
 * later ones, but the public fields can still be overwritten directly.
 */
package player.bandwidth

class MeasurementCallbacks {

    @JvmField
    var onData: ((Any?) -> Unit)? = null

    fun setOnData(listener: (Any?) -> Unit) {
        if (onData == null) {
            onData = listener
        }
    }

    @JvmField
    var onResume: (() -> Unit)? = null

    fun setOnResume(listener: () -> Unit) {
        if (onResume == null) {
            onResume = listener
        }
    }

    @JvmField
    var onPause: (() -> Unit)? = null

    fun setOnPause(listener: () -> Unit) {
        if (onPause == null) {
            onPause = listener
        }
    }
}
