/*
 * Three Robolectric tests of the positioning pieces. The first checks that a BeaconTracker, built
 * over a SensorHolder, a RangingClient and the JVM positioning library, starts with one label per
 * site in RegionTable.regions and no from position. The second checks that the SensorHolder's
 * orientation flow registers a rotation-vector listener, turns one reading into a Heading and
 * unregisters once that value is taken. The third checks that a RangingStartJob's flow turns the
 * beacons of an intent passed to AppEventHandler into BeaconMeasurement values and removes its
 * range notifier when collection ends.
 */
package app.positioning

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.bridge.AppEventHandler
import app.media.support.Beacon
import app.media.support.BeaconManager
import app.media.support.Identifier
import app.media.support.Region
import app.scope.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import flows.ContextRunner
import positioning.BeaconMeasurement
import ranging.RangingClient
import ru.yandex.team.app.clean.beacons.JvmNativePositioningLibrary
import sensing.RangingStartJob
import sensing.SensorHolder
import sensors.Heading
import testing.idleMainUntil
import kotlin.math.PI
import kotlin.math.sqrt

/**
 * The positioning tracker as the view-model table's case 20 builds it (all but the native bridge,
 * which can't be had): it starts with the floor map's sites as labels and no position, and its
 * heading flow turns a rotation-vector reading into a heading, then lets the sensor go. The beacon
 * ranging that the tracker's start-up runs takes the beacons of a ranging intent as measurements.
 */
@RunWith(RobolectricTestRunner::class)
class PositioningTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theTrackerStartsWithTheSitesOfTheFloorMapAndNoPosition() {
        val holder = SensorHolder(context)
        val tracker = BeaconTracker(RangingClient(context, 4), holder, holder, JvmNativePositioningLibrary(), AppScope(), RegionTable.regions)
        try {
            val labels = tracker.renderState.value.labels
            // Labels keep the sites' order. Each site's id becomes the label number and the site's
            // x and y become the label's position.
            assertEquals(RegionTable.regions.sites.map { it.id.toString() }, labels.map { it.number })
            assertEquals(RegionTable.regions.sites.map { it.x to it.y }, labels.map { it.x to it.y })
            assertFalse(labels.any { it.highlighted })
            assertNull(tracker.renderState.value.from)
        } finally {
            // The tracker's executor is closed even when an assertion fails.
            tracker.executor.close()
        }
    }

    @Test
    fun aRotationReadingGivesTheHeadingOfTheTurnedReferenceAndTheSensorIsLetGo() {
        val sensorManager = context.getSystemService(SensorManager::class.java)
        // Robolectric's sensor manager has no game rotation vector sensor unless one is added, so
        // it is registered before the holder is built.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(sensor)
        val holder = SensorHolder(context)
        // first() ends the collection after one value, and that ending is what should unregister
        // the listener checked below.
        val heading = CoroutineScope(Dispatchers.Default).async { holder.orientationFlow.first() }
        // Waiting for a registered listener keeps the event below from being sent before anyone
        // listens.
        assertTrue(idleMainUntil { shadowOf(sensorManager).listeners.isNotEmpty() })

        // A quarter turn about x turns the reference (0, 0, -1) into (0, 1, 0): a heading of pi/2.
        val half = sqrt(0.5).toFloat()
        // The values are the quaternion's x, y, z and w parts. sqrt(0.5) on both x and w is
        // sin(pi/4) and cos(pi/4), which is a rotation of pi/2 about x.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(half, 0f, 0f, half)).setTimestamp(2_000_000_000L).build()
        )
        assertTrue(idleMainUntil { heading.isCompleted && shadowOf(sensorManager).listeners.isEmpty() })

        val result = heading.getCompleted() as Heading
        assertEquals(PI / 2, result.heading, 1e-5)
        // The event time is 2,000,000,000 ns. Divided by 1,000,000 that is 2,000 ms, which is
        // added to the holder's boot-time offset.
        assertEquals(holder.bootTimeOffset + 2_000, result.timestamp)
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun aRangingIntentGoesToTheStartedRangingAsMeasurementsUntilItsCollectorIsGone() {
        val manager = BeaconManager.getInstance(context)
        val ranging = RangingStartJob(RangingClient(context, 4))
        // first() takes one list of measurements from the flow that ContextRunner.createFlow
        // builds around ranging::start, then ends the collection.
        val measurements = CoroutineScope(Dispatchers.Default).async { ContextRunner.createFlow(ranging::start).first() }
        // The notifier must be registered before the intent is handled, or the beacons would have
        // no receiver.
        assertTrue(idleMainUntil { manager.rangeNotifiers.isNotEmpty() })

        // uuid, major 7, minor 0x0102; seen first at 1000 and last at 3000.
        val ids = listOf(Identifier(ByteArray(16)), Identifier(byteArrayOf(0, 7)), Identifier(byteArrayOf(1, 2)))
        // The beacons and region travel inside a Bundle stored under the rangingData extra of the
        // intent.
        val data = Bundle().apply {
            putSerializable("beacons", arrayListOf(Beacon(ids, -70.5, 1000L, 3000L)))
            putSerializable("region", Region("yteam_unique_id", null, emptyList()))
        }
        AppEventHandler.handleBeaconIntent(context, Intent().putExtra("rangingData", data))
        idleMainUntil { measurements.isCompleted && manager.rangeNotifiers.isEmpty() }

        // 258 is the minor 0x0102 (1 * 256 + 2). The 2000 comes from the seen-at times 1000 and
        // 3000.
        assertEquals(listOf(BeaconMeasurement(258, -70.5, 2000L)), measurements.getCompleted())
        assertTrue(manager.rangeNotifiers.isEmpty())
    }
}
