package app.main

import androidx.lifecycle.ViewModelProvider
import app.R
import app.home.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.texts
import testing.signedInStart

/**
 * The program's start with an account signed in to the SDK: the app takes the current account and
 * its token, and the root screen is the main screen with its tab bar; its start-up onboarding check runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class SignedInStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aSignedInSessionStartsOnTheMainScreenWithItsTabs() {
        val activity = signedInStart().get()
        val tabs = listOf(R.string.main_tab_home, R.string.main_tab_search, R.string.main_tab_calendar,
            R.string.main_tab_services, R.string.main_tab_settings).map(activity::getString)
        // The tab bar is the main screen's last row, under the selected tab's page (and under the start-up onboarding).
        idleMainUntil(30_000) { activity.texts().containsAll(tabs) }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(tabs))
        // The main view model's start-up onboarding check ran (init's launch reaches it at once).
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        idleMainUntil { main.onboardingChecked.value }
        assertTrue(main.onboardingChecked.value)
    }
}
