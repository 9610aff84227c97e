package app.ui.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposerCallsTest {
    private val key = mutableStateOf(0)
    private val launched = mutableListOf<Int>()

    // Decompiled shape: restart group, remembered effect, a library composable (LaunchedEffect) through its bridge.
    private fun Keyed(composer: Composer, changed: Int) {
        composer.W(-1)
        if (changed == 0 && composer.x()) {
            composer.N()
        } else {
            val value = key.value
            composer.U(-2)
            var effect = composer.H()
            if (composer.i(value) || effect === h0.k.a) {
                val task: suspend CoroutineScope.() -> Unit = { launched += value }
                effect = task
                composer.f0(effect)
            }
            composer.p(false)
            h0.b_2.f(composer, value, effect as Function2<*, *, *>)
        }
        composer.r()?.d = { c: Composer, _: Int -> Keyed(c, changed or 1) }
    }

    @Test
    fun effectRunsAndScopeRecomposesThroughTheBridge() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Keyed(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        key.value = 1
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(0, 1), launched)
    }
}
