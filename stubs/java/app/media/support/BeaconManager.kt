// Stand-in for the beacon scanning library (not served): its per-process manager, with the
// registries that the ranging and monitoring intents are handed to, and what starting a ranging
// sets on it. The library's scanning service can't be had here, so the manager is never bound: a
// ranging that is started waits in [ranged] for a binding that doesn't come.
package app.media.support

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import powersave.BackgroundPowerSaver

class BeaconManager private constructor(val context: Context) {

    /** The range notifiers that each ranging is delivered to. */
    val rangeNotifiers: MutableSet<Any> = CopyOnWriteArraySet()

    /** The monitor notifiers that each region entry and exit is delivered to. */
    val monitorNotifiers: MutableSet<Any> = CopyOnWriteArraySet()

    /** The live state kept for each region that a screen observes. */
    val regionSessions: MutableMap<Region?, RegionViewModel> = HashMap()

    /** How long a foreground scan cycle lasts, in milliseconds. */
    var foregroundScanPeriod: Long = 1100L

    /** The layouts that advertisements are parsed with. */
    val beaconParsers: MutableList<BeaconParser> = CopyOnWriteArrayList()

    var backgroundPowerSaver: BackgroundPowerSaver? = null

    /** The library's verbose logging; off. */
    val isDebugMode: Boolean = false

    /** Whether the scanning service is bound; there is none here. */
    val isBound: Boolean = false

    /** The regions to range once the scanning service is bound. */
    val ranged: MutableSet<Region> = HashSet()

    /** The notifier that binds the scanning service for ranging. */
    var rangingNotifier: RangingNotifier? = null

    /** Binds the scanning service for [notifier]; with no service here, nothing is bound. */
    fun bindNotifier(notifier: RangingNotifier?) {
    }

    /** Ranges [region] on the bound scanning service. */
    fun startRangingBeaconsInRegion(region: Region) {
        ranged.add(region)
    }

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
