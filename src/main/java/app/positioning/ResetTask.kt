/*
 * Stops the tracking job and waits for it before clearing the native library and closing the
 * dispatcher.
 */
package app.positioning

import kotlinx.coroutines.cancelAndJoin

private class ResetTask(private val tracker: BeaconTracker) {

    suspend fun run() {
        tracker.job?.cancelAndJoin()
        tracker.job = null

        tracker.nativeLibrary.clear()
        tracker.executor.close()
    }

}
