/*
 * Starts the app through the testing_ground link and reads the navigator's screen map. The entry
 * under the HomeTab key must end with HomeTab.Services, and the entry under the Services key must
 * end with a TestingGroundDestination whose slug is testing_ground_key.
 */
package app.navigation3

import Q5.makeMemberKey
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation2.Screen
import app.navigation2.TestingGroundDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import testing.idleMainUntil
import testing.linkStart

/** testing_ground reaching a signed-in app: the Services tab is selected and the testing ground page opens there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class TestingGroundLinkStartTest {

    /**
     * Koin's global context outlives each Robolectric test, so it is stopped here. Otherwise the
     * next test's application would try to start Koin while it is already started.
     */
    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun theLinkOpensItsPageOnTheServicesTab() {
        linkStart("yandex-team://testing_ground")
        val screens = Navigator.instance!!.screens
        val services = makeMemberKey(Screen::class, HomeTab.Services.name)
        // Navigation after the link runs asynchronously, so the main looper is driven for up to 30
        // seconds until the destination appears. The `!!` in the assertions below relies on this
        // wait.
        idleMainUntil(30_000) { screens[services]?.a()?.a?.last()?.b is TestingGroundDestination }
        assertEquals(HomeTab.Services, screens[makeMemberKey(HomeTab::class, "")]!!.a().a.last().b)
        assertEquals("testing_ground_key", (screens[services]!!.a().a.last().b as TestingGroundDestination).slug)
    }
}
