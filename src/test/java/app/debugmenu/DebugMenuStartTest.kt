package app.debugmenu

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.preferences.SharedPrefsStore
import io.appmetrica.analytics.AppMetrica
import java.time.Duration
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.SdkSignIn
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.tapText
import testing.texts
import testing.signedInStart
import testing.startupProvider

/**
 * The debug menu from a signed-in start: on the settings tab, the seventh tap on the version line
 * shows the debug rows (none before it); the custom hosts row opens the page of a host per service.
 * The Clear data row opens the reset page. The time zone picker, opened a second time, is a new
 * page (its model reports the page shown again).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class DebugMenuStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theSeventhVersionTapShowsTheDebugMenu() {
        val activity = signedInStart().get()
        val version = "App version 2.14.0"
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); version in activity.texts() }
        val debug = listOf("Debug", "Experiments", "Custom hosts", "Tokens", "Logs", "Testing ground")
        repeat(6) { activity.tapText(version) }
        idleMainUntil(2_000, Duration.ofMillis(20)) { activity.layOutCompose(); false }
        assertEquals(emptyList<String>(), activity.texts().filter { it in debug })
        activity.tapText(version)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(debug) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(debug))

        activity.tapText("Custom hosts")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Profile" in activity.texts() }
        assertTrue(activity.texts().toString(), "Profile" in activity.texts())
    }

    @Test
    fun theClearDataRowOpensTheResetPage() {
        // The device's WebView package, which the reset page's graph entry takes (Robolectric's device has none).
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = signedInStart().get()
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Clear data" in activity.texts() })
        activity.tapText("Clear data")
        val rows = listOf("Reset onboarding", "Clear cookies")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(rows) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(rows))
    }

    @Test
    fun theTimeZonePickerOpenedAgainIsANewPage() {
        // The person as the staff API names it (cached), with the zone that the picker checks.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SharedPrefsStore(app.getSharedPreferences("yteam-kmp-preferences", 0)).apply {
            setString("PERSON_KEY", """{"login":"staff","timeZone":"${TimeZone.currentSystemDefault().id}"}""")
            setLong("PERSON_UID_KEY", SdkSignIn.STAFF.value)
        }
        startupProvider()
        val activity = signedInStart().get()
        val zone = activity.mainViewModel.timezoneRepository.timezoneState
        assertTrue(idleMainUntil(30_000) { zone.value != null })
        fun shows() = AppMetrica.reported.count { it.startsWith("event time_zone_show_settings_screen ") }
        val before = shows()
        repeat(2) { n ->
            assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Time zones" in activity.texts() })
            activity.tapText("Time zones")
            assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().any { "(UTC" in it } })
            assertEquals(before + n + 1, shows())
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
