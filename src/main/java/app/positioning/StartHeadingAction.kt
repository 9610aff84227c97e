/*
 * Passes every heading reading to a SessionLogger of type 1; run suspends while the orientation
 * flow lasts.
 */
package app.positioning

private class StartHeadingAction(
    private val tracker: BeaconTracker
) {

    suspend fun run() {
        tracker.headingSource.orientationFlow.collect(SessionLogger(
            tracker = tracker,
            type = 1
        ))
    }

}
