/*
 * Passes every position reading to a SessionLogger of type 0; run suspends while the sensor flow
 * lasts.
 */
package app.positioning

private class StartTrackingAction(
    private val tracker: BeaconTracker
) {

    suspend fun run() {
        tracker.positionSource.sensorFlow.collect(SessionLogger(
            tracker = tracker,
            type = 0
        ))
    }

}
