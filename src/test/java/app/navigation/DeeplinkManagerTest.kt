package app.navigation

import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkManagerTest {

    @Test
    fun emittedDeeplinkReachesTheCollectorInOrder() = runBlocking {
        val manager = DeeplinkManager()
        manager.emitDeeplink(Uri.parse("yandex-team://settings/about"), openInTheSameTab = true)
        manager.emitDeeplink(Uri.parse("yandex-team://onboarding/2"), openInTheSameTab = false)

        val first = manager.deeplinkFlow.first()
        assertEquals("settings", first.uri.host)
        assertEquals(true, first.openInTheSameTab)
        assertEquals("/2", manager.deeplinkFlow.first().uri.path)
    }
}
