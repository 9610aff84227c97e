/*
 * Sets Compose content that calls ActivityEffect and OnStop with the current composer, then drives
 * the activity's lifecycle. It checks that the effect requests orientation 1, which is
 * SCREEN_ORIENTATION_PORTRAIT. It also checks that the OnStop callback runs on stop and not
 * before.
 */
package app.screen.state

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeLifecycleTest {
    @Test
    fun rootScreenEffectLocksPortraitAndStopEffectRunsOnStop() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val events = mutableListOf<Lifecycle.Event>()
        activity.setContent {
            // What the root screens (LoginScreen, MainScreen, InsecureConnectionScreen) call first.
            ActivityEffect(0, currentComposer)
            OnStop({ events += Lifecycle.Event.ON_STOP }, currentComposer, 0)
        }
        // The orientation is requested from an effect that runs after composition, so the main
        // looper is driven until the request shows.
        testing.idleMainUntil { activity.requestedOrientation == 1 }
        assertEquals(1, activity.requestedOrientation)
        assertEquals(emptyList<Lifecycle.Event>(), events)
        controller.pause().stop()
        // Pending main-looper work is run, so any callback queued by the stop has happened before
        // the events are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Lifecycle.Event.ON_STOP), events)
    }
}
