/*
 * Starts beacon ranging and streams results into a coroutine producer until that producer closes.
 * start configures the shared BeaconManager with a scan period, a parser and a region with no
 * identifiers, and installs a BackgroundPowerSaver if none is set. It then either starts ranging
 * right away when the manager is bound, or records the region and binds a shared notifier. A
 * RangeSubscriber built on the scope is added to the manager's range notifiers, and awaitClose
 * keeps start suspended until the consumer cancels, when RangeNotifierRemoval runs.
 * isApplicationOnCreateInStack feeds the power-saver setup by scanning the call stack.
 */
package sensing

import ranging.RangingClient as HttpClient
import powersave.BackgroundPowerSaver
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.os.RemoteException
import app.media.support.BeaconManager
import app.media.support.BeaconParser
import app.media.support.Region
import app.media.support.RangingNotifier
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import positioning.BeaconMeasurement
import ranging.RangeSubscriber

/**
 * The client is used only for its context, which locates the BeaconManager.
 */
class RangingStartJob(private val service: HttpClient) {
    suspend fun start(scope: ProducerScope<List<BeaconMeasurement>>) {
        val beaconManager = BeaconManager.getInstance(service.context)
        beaconManager.foregroundScanPeriod = 250L

        val parser = BeaconParser().apply { setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24") }
        beaconManager.beaconParsers.add(parser)

        // The same region object is used by both ranging paths below.
        val region = Region("yteam_unique_id", null, emptyList())

        // Only the first start on a manager installs a power saver; later calls keep whichever
        // saver is already set.
        if (beaconManager.backgroundPowerSaver == null) {
            val powerSaver = BackgroundPowerSaver(beaconManager.context)
            beaconManager.backgroundPowerSaver = powerSaver
            val saverManager = powerSaver.beaconManager
            // The stack and screen checks run only in debug mode; otherwise the new saver is left
            // as created.
            if (saverManager.isDebugMode) {
                // Inside Application.onCreate the saver is disabled instead of watching the
                // screen.
                if (isApplicationOnCreateInStack()) {
                    powerSaver.disable("application.onCreate in the call stack")
                } else {
                    val context: Context = powerSaver.context
                    // isInteractive false means the screen is off, so the saver is disabled at
                    // once.
                    if (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) {
                        powerSaver.disable("the screen being off")
                    } else {
                        // Watch for the screen turning off
                        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)
                        // Registered on the application context, so the receiver is not tied to a
                        // shorter-lived context.
                        context.applicationContext.registerReceiver(powerSaver.receiver, intentFilter)
                    }
                }
            }
            if (saverManager.isDebugMode) {
                Log.d("BackgroundPowerSaver", "Background mode not set.  We assume we are in the foreground.")
            }
        }

        // When bound, ranging starts directly; a RemoteException is only logged, and start still
        // goes on to subscribe and wait.
        if (beaconManager.isBound) {
            try {
                beaconManager.startRangingBeaconsInRegion(region)
            } catch (e: RemoteException) {
                Log.e("BeaconManager", "Failed to start ranging", e)
            }
        } else {
            // When unbound, removing before adding means a repeated start does not leave a second
            // entry for an equal region; both steps hold the collection's lock.
            synchronized(beaconManager.ranged) {
                beaconManager.ranged.remove(region)
                beaconManager.ranged.add(region)
            }
            // Locking the manager makes the null check and creation of the RangingNotifier atomic,
            // so concurrent starts bind one shared notifier.
            synchronized(beaconManager) {
                if (beaconManager.rangingNotifier == null) {
                    beaconManager.rangingNotifier = RangingNotifier(beaconManager)
                }
                beaconManager.bindNotifier(beaconManager.rangingNotifier)
            }
        }

        val notifier = RangeSubscriber(scope)
        beaconManager.rangeNotifiers.add(notifier)
        // Suspends until the scope closes, then runs RangeNotifierRemoval with this manager and
        // notifier.
        scope.awaitClose(RangeNotifierRemoval(beaconManager, notifier))
    }

    // True when some onCreate of an Application (or a subclass of it) is on the current stack
    private fun isApplicationOnCreateInStack(): Boolean {
        // Compared by canonical name against each frame's class name.
        val applicationName = Application::class.java.canonicalName
        for (element in Thread.currentThread().stackTrace) {
            // Frames for any other method are skipped.
            if ("onCreate" != element.methodName) continue
            if (applicationName == element.className) return true
            val className = element.className ?: continue
            // A class the loader cannot find is ignored, and the scan moves on to the next frame.
            try {
                // For example, a frame com.example.MyApp.onCreate where MyApp extends Application
                // walks up to android.app.Application and returns true.
                var type: Class<*> = Class.forName(className)
                while (true) {
                    // superclass is null once Object is passed, which ends the walk for this
                    // frame.
                    type = type.superclass ?: break
                    if (applicationName == type.canonicalName) return true
                }
            } catch (e: ClassNotFoundException) {
            }
        }
        return false
    }
}
