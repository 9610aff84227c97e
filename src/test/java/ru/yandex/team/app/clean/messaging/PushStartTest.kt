package ru.yandex.team.app.clean.messaging

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import java.time.Duration
import org.junit.Assert.assertTrue
import ru.yandex.team.app.clean.app.AppActivity
import stubs.server.StubServer
import testing.SdkSignIn
import testing.idleMainUntil
import testing.layOutCompose
import testing.texts

/**
 * The push job from the program's start: the application's start-up creates a channel per service
 * with push settings; a Firebase message for the calendar reaches the manifest's FirebasePushService,
 * whose push controller hands it on, and it is shown as a notification on the calendar's channel; a
 * tap on it opens the message's link in the app. HuaweiPushService hands its messages on the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class PushStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aCalendarMessageIsShownOnTheCalendarChannel() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertTrue(idleMainUntil(30_000) { manager.getNotificationChannel("calendar") != null })

        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf(
                    "service" to "calendar",
                    "notification" to """{"title":"Meeting","description":"at 12:00","data":{"url":"yandex-team://settings/about"}}""",
                    "xiva" to """{"transit_id":"t-1"}""",
                )
            ).build()
        )
        assertTrue(idleMainUntil(30_000) { shadowOf(manager).allNotifications.isNotEmpty() })
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("calendar", shown.channelId)
        assertEquals("Meeting", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("at 12:00", shown.extras.getString(NotificationCompat.EXTRA_TEXT))

        // A tap on it starts the app's activity, which opens the message's link.
        SdkSignIn(StubServer.start()).signIn(SdkSignIn.STAFF)
        val tapped = shadowOf(shown.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(AppActivity::class.java, tapped).setup().get()
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Build number" in activity.texts() }
        assertTrue(activity.texts().toString(), "Build number" in activity.texts())
    }

    @Test
    fun eachNotificationKeepsItsOwnLink() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = app.getSystemService(NotificationManager::class.java)
        assertTrue(idleMainUntil(30_000) { manager.getNotificationChannel("calendar") != null })
        val firebase = Robolectric.buildService(FirebasePushService::class.java).create().get()
        // The second comes through the manifest's Huawei service, which hands its data on the same way.
        val huawei = Robolectric.buildService(HuaweiPushService::class.java).create().get()
        val links = listOf("yandex-team://settings/about", "yandex-team://settings/notifications")
        for (link in links) {
            val data = mapOf(
                "service" to "calendar",
                "notification" to """{"title":"Meeting","description":"at 12:00","data":{"url":"$link"}}""",
                "xiva" to """{"transit_id":"t-1"}""",
            )
            if (link == links[0]) firebase.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
            else huawei.onMessageReceived(com.huawei.hms.push.RemoteMessage(data))
            assertTrue(idleMainUntil(30_000) { shadowOf(manager).allNotifications.size == links.indexOf(link) + 1 })
        }
        val opened = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("deeplink") }
        assertEquals(links.toSet(), opened.toSet())
    }
}
