package app.services2

import app.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.app.AppActivity
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.SdkProvider
import testing.idleMainUntil
import testing.layOutCompose
import testing.tapText
import testing.texts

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
        SdkProvider.register(SdkProvider.STAFF)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val tab = activity.getString(R.string.main_tab_services)
        idleMainUntil(30_000) { tab in activity.texts() }
        activity.tapText(tab)
        val services = listOf("Profile", "Benefits", "Events", "OK", "Office Maps")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); activity.texts().containsAll(services) }
        assertEquals(activity.texts().toString(), services, activity.texts().filter { it in services })
    }
}
