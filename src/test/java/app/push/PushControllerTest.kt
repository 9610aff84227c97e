package app.push

import androidx.test.core.app.ApplicationProvider
import app.metrica.HistogramsManager
import app.scope.AppScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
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
    fun aServicePushBecomesANotificationRequest() = runBlocking {
        controller.dispatchNotification(
            mapOf(
                "service" to "calendar-event-created",
                "notification" to """{"title":"Meeting","description":"at 12:00","data":{"url":"https://calendar.corp.example/event/1"}}""",
                "xiva" to """{"transit_id":"t-1"}""",
            )
        )
        val request = withTimeout(5_000) { controller.tokenChannelFlow.first() }
        assertEquals("calendar-event-created", request.serviceId)
        assertEquals("Meeting", request.content!!.title)
        assertEquals("at 12:00", request.content!!.description)
        assertEquals("https://calendar.corp.example/event/1", request.deeplink.url)
    }

    @Test
    fun aPushWithoutServiceIsDropped() = runBlocking {
        controller.dispatchNotification(mapOf("service" to " ", "notification" to "{}"))
        assertNull(withTimeoutOrNull(1_000) { controller.tokenChannelFlow.first() })
    }
}
