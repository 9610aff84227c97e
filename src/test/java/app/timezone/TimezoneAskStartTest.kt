package app.timezone

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.home.MainViewModel
import app.preferences.SharedPrefsStore
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.signedInStart
import testing.startupProvider

/**
 * The app coming to the foreground asks about the time zone when the person's profile names another
 * one than the device's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class TimezoneAskStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aProfileTimeZoneOtherThanTheDevicesIsAskedAbout() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val profile = if (TimeZone.currentSystemDefault().id == "Asia/Yekaterinburg") "Europe/Berlin" else "Asia/Yekaterinburg"
        SharedPrefsStore(app.getSharedPreferences("yteam-kmp-preferences", 0))
            .setString("PERSON_KEY", """{"login":"staff","timeZone":"$profile"}""")
        startupProvider()
        val activity = signedInStart().get()
        val manager = ViewModelProvider(activity)[MainViewModel::class.java].timezoneRepository
        idleMainUntil(30_000) { manager.askTimezoneState.value != null }
        assertEquals(AskTimeZone(TimeZone.of(profile), TimeZone.currentSystemDefault()), manager.askTimezoneState.value)
    }
}
