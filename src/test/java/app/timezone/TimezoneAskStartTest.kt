package app.timezone

import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.annotation.Config
import stubs.server.GapApiStub
import testing.SdkSignIn
import testing.dialogTexts
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.signedInStart
import testing.startupProvider
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import androidx.test.core.app.ApplicationProvider
import app.preferences.SharedPrefsStore
import testing.tapText
import testing.latestDialogNodes
import testing.texts
import testing.AppStart

/**
 * The profile's time zone from a signed-in start: the app coming to the foreground asks about the
 * time zone when the person's profile names another one than the device's; the settings page's Time
 * zones row lists the zones, and a zone picked there is sent to the stand-in profile-api's settings,
 * ends the question and is the zone of the person read anew; the alert over the main screen sends
 * the device's zone when accepted.
 */
@Config(qualifiers = "w411dp-h1400dp")
class TimezoneAskStartTest : AppStart() {
    private val gapApi = GapApiStub.install(server)

    private val profile = if (TimeZone.currentSystemDefault().id == "Asia/Yekaterinburg") "Europe/Berlin" else "Asia/Yekaterinburg"

    /** A signed-in start whose person's profile names [profile]: the question is asked. */
    private fun askedStart(): ru.yandex.team.app.clean.app.AppActivity {
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()), checkToken = Url(server.url() + "/api/persons/current/"))) } })
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        SharedPrefsStore(app.getSharedPreferences("yteam-kmp-preferences", 0)).apply {
            setString("PERSON_KEY", """{"login":"staff","timeZone":"$profile"}""")
            setLong("PERSON_UID_KEY", SdkSignIn.STAFF.value)
        }
        startupProvider()
        val activity = signedInStart(server = server).get()
        val manager = activity.mainViewModel.timezoneRepository
        idleMainUntil(30_000) { manager.askTimezoneState.value != null }
        assertEquals(AskTimeZone(TimeZone.of(profile), TimeZone.currentSystemDefault()), manager.askTimezoneState.value)
        assertEquals(TimeZone.of(profile), manager.timezoneState.value)
        return activity
    }

    @Test
    fun theProfilesZoneIsAskedAboutAndAZonePickedInSettingsIsSentToTheProfile() {
        val activity = askedStart()
        val manager = activity.mainViewModel.timezoneRepository
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Time zones" in activity.texts() }
        assertTrue(activity.texts().toString(), "Time zones" in activity.texts())
        activity.tapText("Time zones")
        val zone = Regex("(\\S+) \\(UTC.*\\)")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().any(zone::matches) }
        assertTrue(activity.texts().toString(), activity.texts().any(zone::matches))
        // A zone other than the profile's and profile-api's default one.
        val row = activity.texts().first { zone.matches(it) && !it.startsWith("Europe/Moscow ") && !it.startsWith("$profile ") }
        val picked = zone.matchEntire(row)!!.groupValues[1]
        activity.tapText(row)
        val sent = { gapApi.settings.values.singleOrNull()?.getAsJsonObject("tz")?.get("value")?.asString }
        idleMainUntil(30_000, Duration.ofMillis(100)) { sent() == picked }
        assertEquals(picked, sent())
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /profile-api/settings-other/") })
        assertEquals(null, manager.askTimezoneState.value)
        // The person, read anew once the change is made, has the picked zone.
        val personsZone = { runBlocking { manager.useCaseScope.getPerson() }?.timeZone?.id }
        idleMainUntil(30_000, Duration.ofMillis(100)) { personsZone() == picked }
        assertEquals(picked, personsZone())
    }

    /** The alert shows over the main screen; its Change sends the device's zone to profile-api's settings. */
    @Test
    fun theAlertsChangeSendsTheDevicesZoneToTheProfile() {
        val manager = askedStart().mainViewModel.timezoneRepository
        val shown = { "Change" in dialogTexts() }
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20), shown))
        latestDialogNodes().tapText("Change")
        val sent = { gapApi.settings.values.singleOrNull()?.getAsJsonObject("tz")?.get("value")?.asString }
        val posted = { server.requests.any { it.startsWith("POST /profile-api/settings-other/") } }
        idleMainUntil(30_000, Duration.ofMillis(100)) { posted() && sent()?.let(TimeZone::of) == TimeZone.currentSystemDefault() }
        assertTrue(server.requests.toString(), posted())
        assertEquals(TimeZone.currentSystemDefault(), sent()?.let(TimeZone::of))
        assertEquals(null, manager.askTimezoneState.value)
    }
}
