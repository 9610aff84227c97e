/*
 * Builds DeviceInfoViewModel with real AppMetrica dependencies on the Robolectric context, then
 * clicks its last row, a CopyableItem. The clipboard's first item must equal
 * AppMetrica.getDeviceId, or the text "null" when that call returns null. A toast event must also
 * be queued.
 */
package app.debugmenu

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.metrica.AppMetricaDependencies
import app.metrica.AppMetricaStoreDataSource
import app.navigation.EventBus
import app.navigation.Navigator
import app.scope.AppScope
import app.share.ToastManager
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import listitems.CopyableItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubNetwork
import testing.idleMainAfterTest

/** Debug menu, device info: the copy row puts the device id on the clipboard and posts the copied toast. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoViewModelTest {
    @After
    fun idle() = idleMainAfterTest()

    @Test
    fun theCopyRowCopiesTheDeviceId() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val metrica = AppMetricaDependencies(context, StubNetwork(null, "").session, AppScope(), AppMetricaStoreDataSource(context))
        val toasts = ToastManager()
        val viewModel = DeviceInfoViewModel(context, metrica, Navigator(EventBus()), toasts)

        (viewModel.items.last() as CopyableItem).onCopyClick()

        // The clip is read straight after the click with no idling, so the copy has to happen
        // within onCopyClick.
        val clip = context.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The elvis operator gives the text expected when no device id is known: the literal
        // string "null".
        assertEquals(AppMetrica.getDeviceId(context) ?: "null", clip.getItemAt(0).text.toString())
        assertNotNull(toasts.events.tryReceive().getOrNull())
    }
}
