package ug

/** The accelerometer source of the shake detection (AppComponent2 case 81). */
class AccelerationDataSource {
    /** Whether the shake detection runs: the activity switches it with the screen's request. */
    var listening = false
        private set

    /** Resets the detection before a start. */
    fun C() {
        listening = false
    }

    /** Starts the detection. */
    fun J() {
        listening = true
    }

    /** Stops the detection. */
    fun K() {
        listening = false
    }
}
