package sensing

import app.media.support.BeaconManager
import ranging.RangeSubscriber

/**
 * Case 11 of the merged app.di2.ActionRunnable kept apart (the rest of that class waits on other
 * parts): when the ranging flow's collector is gone, its range notifier is removed.
 */
internal class RangeNotifierRemoval(val target: Any?, val payload: Any?) : () -> Unit {
    override fun invoke() {
                (target as BeaconManager).rangeNotifiers.remove(payload as RangeSubscriber)
    }
}
