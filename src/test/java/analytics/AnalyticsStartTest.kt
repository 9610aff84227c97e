package analytics

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.debug.settings.DisabledLogsDiskDataSource
import app.logs.LogType
import io.appmetrica.analytics.AppMetrica
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.layOutCompose
import testing.semanticsNodes
import testing.tapText
import testing.texts
import testing.signedInStart

/**
 * Analytics from a signed-in start: the settings page's Log out tap is an event that reaches the
 * analytics stand-in and the app log, which the debug menu's Logs page lists under a switch per log
 * type; the events' type switched off there hides the row and is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class AnalyticsStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aTapIsReportedAndListedInTheAppLogUntilItsTypeIsSwitchedOff() {
        val activity = signedInStart().get()
        val version = "App version 2.14.0"
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); version in activity.texts() })
        activity.tapText("Log out")
        assertTrue(AppMetrica.reported.toString(), AppMetrica.reported.any { it.startsWith("event settings_logout_tap ") })

        repeat(7) { activity.tapText(version) }
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Logs" in activity.texts() })
        activity.tapText("Logs")
        fun logged() = activity.texts().any { it.startsWith("settings_logout_tap") }
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); logged() && "ANALYTIC_EVENT" in activity.texts() }
        assertTrue(activity.texts().toString(), logged() && "ANALYTIC_EVENT" in activity.texts())

        // The events' switch (the node after its label) hides their rows, and the type is stored.
        val nodes = activity.semanticsNodes()
        nodes.drop(nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "ANALYTIC_EVENT" } })
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); !logged() })
        assertEquals(setOf(LogType.ANALYTIC_EVENT), runBlocking { DisabledLogsDiskDataSource(activity).disabledLogsSerializer.first() })
    }
}
