package app.di

import android.app.NotificationManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.booking.GapRepository
import app.coroutine.AuthSessionManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil

/**
 * The application's start: its Koin graph over the DI graph's app-wide dependencies, and the
 * start-up work (LoadUserDataCoroutine: the services' notification channels, the calendar bundle).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class ApplicationStartTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theApplicationStartsItsKoinGraphAndTheStartUpWork() {
        val app = ApplicationProvider.getApplicationContext<YandexTeamApplication>()
        val koin = GlobalContext.get()
        // The modules' definitions reach the graph's singles: the absence repository goes through the
        // request processor, which takes the graph's session.
        assertNotNull(koin.get<GapRepository>())
        assertSame(app.appStartup.get().dependencies.passportManagerProvider.get(), koin.get<AuthSessionManager>())

        val channels = app.getSystemService(NotificationManager::class.java)!!
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The start-up work: a channel per service with notifications ("ok", "calendar"), and the
        // calendar bundle of the assets copied, its manifest stored.
        idleMainUntil { channels.getNotificationChannel("calendar") != null && prefs.getString("calendar_manifest", null) != null }
        assertNotNull(channels.getNotificationChannel("ok"))
        assertNotNull(channels.getNotificationChannel("calendar"))
        assertNotNull(prefs.getString("calendar_manifest", null))
    }
}
