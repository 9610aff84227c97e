// Stand-in for the beacon scanning library (not served): its per-process manager, with the
// registries that the ranging and monitoring intents are handed to.
package app.media.support

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class BeaconManager private constructor(val context: Context) {

    /** The range notifiers that each ranging is delivered to. */
    val rangeNotifiers: MutableSet<Any> = CopyOnWriteArraySet()

    /** The monitor notifiers that each region entry and exit is delivered to. */
    val monitorNotifiers: MutableSet<Any> = CopyOnWriteArraySet()

    /** The live state kept for each region that a screen observes. */
    val regionSessions: MutableMap<Region?, RegionViewModel> = HashMap()

    companion object {
        @Volatile
        private var instance: BeaconManager? = null

        /** One manager per process, bound to the application context. */
        @JvmStatic
        fun getInstance(context: Context): BeaconManager =
            instance ?: synchronized(this) {
                instance ?: BeaconManager(context.applicationContext ?: context).also { instance = it }
            }
    }
}
