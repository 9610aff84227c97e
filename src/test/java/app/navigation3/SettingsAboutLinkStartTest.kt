/*
 * Starts the app through its settings/about link and checks that the About page shows a version
 * label followed by its value.
 */
package app.navigation3

import app.R
import java.time.Duration
import testing.layOutCompose
import testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.linkStart

/** settings/about reaching a signed-in app: the Settings tab is selected and its About page shows the app's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SettingsAboutLinkStartTest {

    /**
     * Koin's global context is stopped after each test so the next app start can begin its own.
     */
    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theLinkOpensTheAboutPage() {
        val activity = linkStart("yandex-team://settings/about")
        val version = activity.getString(R.string.ui_debug_app_version)
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); version in activity.texts() }
        assertTrue(activity.texts().toString(), version in activity.texts())
        // The value is the text right after the label; getOrNull turns a label at the end into a
        // failed comparison, not an exception.
        assertEquals("2.14.0", activity.texts().getOrNull(activity.texts().indexOf(version) + 1))
    }
}
