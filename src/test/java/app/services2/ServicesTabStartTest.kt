package app.services2

import app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.texts
import testing.openTab

/**
 * The Services tab of a signed-in start: a tap on it in the main screen's tab bar shows the
 * catalog's visible services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class ServicesTabStartTest {

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theServicesTabListsTheCatalogsVisibleServices() {
        val services = listOf("Profile", "Benefits", "Events", "OK", "Office Maps")
        val activity = openTab(R.string.main_tab_services) { texts().containsAll(services) }
        assertEquals(activity.texts().toString(), services, activity.texts().filter { it in services })
    }
}
