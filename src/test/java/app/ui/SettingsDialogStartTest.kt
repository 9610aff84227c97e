package app.ui

import app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.dialogTexts
import testing.idleMainUntil
import testing.tapText
import testing.texts
import testing.openTab

/**
 * A dialog of the UI kit from a signed-in start: the Settings tab's "Log out" row raises the
 * confirmation dialog (ConfirmationDialog, a window of its own) with its title and buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class, qualifiers = "w411dp-h1400dp")
class SettingsDialogStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun logOutInTheSettingsTabShowsItsConfirmationDialog() {
        val activity = openTab(R.string.main_tab_settings) { getString(R.string.ui_logout_label) in texts() }
        val logout = activity.getString(R.string.ui_logout_label)
        assertTrue(activity.texts().toString(), logout in activity.texts())
        activity.tapText(logout)
        val expected = listOf(logout, activity.getString(android.R.string.cancel), activity.getString(android.R.string.ok))
        idleMainUntil(30_000, Duration.ofMillis(20)) { dialogTexts().containsAll(expected) }
        assertEquals(expected, dialogTexts().filter { it in expected })
    }
}
