/*
 * Builds a Navigator whose link handlers come from the application's generated component, and
 * three navigation controllers for the tabs and for each tab's screens. It then opens a link on
 * the main looper and reads the controllers back. The open helper registers the controllers in
 * navigator.screens each time it is called, so each test has to call it before it reads them.
 */
package app.di3

import Q5.makeMemberKey
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.navigation.EventBus
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation2.HomeScreen
import app.navigation2.ProfileDestination
import app.navigation2.Screen
import app.navigation2.ServicesScreen
import app.ui.compose2.GapList as CreateAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import sb.C_2
import sb.NavController
import sb.l_2
import sb.t_2
import testing.idleMainUntil

/**
 * A deep link walks the link handlers that the application's DI graph builds (case 76), in their
 * order, and opens its screen on its tab's stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class DeepLinkGraphTest {

    private val application = ApplicationProvider.getApplicationContext<YandexTeamApplication>()
    private val navigator = Navigator(EventBus()).also {
        // The handler list is taken from the provider once, when the test instance is built, and
        // the navigator consults only these handlers.
        it.linkHandlers = (application.generatedComponent() as AppComponent2).linkHandlersProvider.get()
    }
    /**
     * The tab controller is built from the two HomeTab values, Services and Home.
     */
    private val tabs = NavController(listOf(t_2(C_2(), HomeTab.Services), t_2(C_2(), HomeTab.Home)), l_2.a)
    /**
     * Each tab gets its own screen controller, seeded with that tab's root screen (HomeScreen here
     * and ServicesScreen below).
     */
    private val home = NavController<Screen>(listOf(t_2(C_2(), HomeScreen.INSTANCE)), l_2.a)
    private val services = NavController<Screen>(listOf(t_2(C_2(), ServicesScreen.INSTANCE)), l_2.a)

    private fun open(link: String): Boolean? {
        // The tab controller's key pairs HomeTab with an empty qualifier. Each screen controller's
        // key pairs Screen with the tab's name, for example makeMemberKey(Screen::class,
        // "Services").
        navigator.screens[makeMemberKey(HomeTab::class, "")] = tabs
        navigator.screens[makeMemberKey(Screen::class, HomeTab.Home.name)] = home
        navigator.screens[makeMemberKey(Screen::class, HomeTab.Services.name)] = services
        // The value stays null until the launched coroutine has finished. If the wait ends first,
        // null is returned and assertEquals(true, …) fails.
        var opened: Boolean? = null
        // The launch only queues the work on the main thread, and idleMainUntil has to drive it
        // until opened is set.
        MainScope().launch { opened = navigator.open(Uri.parse(link), false) }
        idleMainUntil { opened != null }
        return opened
    }

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, so that the next test's application
        // can start its own context.
        stopKoin()
    }

    /** A service's link (the catalog's hosts) selects the Services tab and opens the page there. */
    @Test
    fun aProfileLinkOpensThePersonsPageOnTheServicesTab() {
        // The helper returns true when the link was taken.
        assertEquals(true, open("https://staff.corp.example/jdoe"))
        assertEquals(HomeTab.Services, tabs.a().a.last().b)
        // The cast throws ClassCastException if the Services stack ends with some other kind of
        // screen.
        val page = services.a().a.last().b as ProfileDestination
        assertEquals("staff" to "/jdoe", page.slug to page.initialPath)
    }
}
