package analytics

import io.appmetrica.analytics.AppMetrica
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.layOutCompose
import testing.tapText
import testing.texts
import testing.signedInStart

/**
 * Analytics from a signed-in start: the settings page's Log out tap is an event that reaches the
 * analytics stand-in and the app log, which the debug menu's Logs page lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class AnalyticsStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aTapIsReportedAndListedInTheAppLog() {
        val activity = signedInStart().get()
        val version = "App version 2.14.0"
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); version in activity.texts() })
        activity.tapText("Log out")
        assertTrue(AppMetrica.reported.toString(), AppMetrica.reported.any { it.startsWith("event settings_logout_tap ") })

        repeat(7) { activity.tapText(version) }
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Logs" in activity.texts() })
        activity.tapText("Logs")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().any { it.startsWith("settings_logout_tap") } }
        assertTrue(activity.texts().toString(), activity.texts().any { it.startsWith("settings_logout_tap") })
    }
}
