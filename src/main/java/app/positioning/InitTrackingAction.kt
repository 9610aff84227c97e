/*
 * Starts ranging and feeds its results, through a flow built from RangingStartJob, into a
 * BouncerFlowCollector with fixed limits; run suspends until that flow completes.
 */
package app.positioning

import app.bouncer.flow.BouncerFlowCollector
import kotlinx.coroutines.flow.flow
import sensing.RangingStartJob

private class InitTrackingAction(private val tracker: BeaconTracker) {

    suspend fun run() {
        val settings = BouncerSettings()
        settings.maxDeviation = 2.4
        settings.maxDistance = 1.0
        flow(RangingStartJob(tracker.client, null)).collect(
            BouncerFlowCollector(15, tracker, settings)
        )
    }

}
