// Stand-in for the beacon scanning library (not served): its power saver, which would put scanning
// into background mode when the screen turns off; here it only keeps whether it was disabled.
package powersave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.media.support.BeaconManager

class BackgroundPowerSaver(val context: Context) {
    val beaconManager: BeaconManager = BeaconManager.getInstance(context)

    /** Why the saver was turned off, or null while it is on. */
    var disabledReason: String? = null

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    fun disable(reason: String) {
        disabledReason = reason
    }
}
