/*
 * Checks that PushController drops a notification whose service value is blank: nothing appears on
 * tokenChannelFlow within one second. The token provider passed in throws, so the test would also
 * fail if dispatching asked for a token.
 */
package app.push

import androidx.test.core.app.ApplicationProvider
import app.metrica.HistogramsManager
import app.scope.AppScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushControllerTest {

    private val controller = PushController(
        ApplicationProvider.getApplicationContext(),
        Json,
        { error("no token is asked for") },
        AppScope(),
        HistogramsManager(),
    )

    @Test
    fun aPushWithoutServiceIsDropped() = runBlocking {
        controller.dispatchNotification(mapOf("service" to " ", "notification" to "{}"))
        assertNull(withTimeoutOrNull(1_000) { controller.tokenChannelFlow.first() })
    }
}
