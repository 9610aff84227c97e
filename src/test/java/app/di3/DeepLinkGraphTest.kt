package app.di3

import Q5.makeMemberKey
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.navigation.EventBus
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation2.ComposeScreen
import app.navigation2.HomeScreen
import app.navigation2.Screen
import app.ui.compose2.CreateAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A deep link walks the link handlers that the application's DI graph builds (case 76), as the
 * activity hands them to the navigator, and opens its screen on the selected tab's stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class DeepLinkGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anAbsenceLinkOpensTheAbsenceEditorThroughTheGraphsHandlers() {
        val application = ApplicationProvider.getApplicationContext<YandexTeamApplication>()
        val graph = application.generatedComponent() as AppComponent2
        val navigator = Navigator(EventBus()).also { it.linkHandlers = graph.linkHandlersProvider.get() }
        val home = NavController<Screen>(listOf(t_2(C_2(), HomeScreen.INSTANCE)), l_2.a)
        navigator.screens[makeMemberKey(HomeTab::class, "")] = NavController(listOf(t_2(C_2(), HomeTab.Home)), l_2.a)
        navigator.screens[makeMemberKey(Screen::class, HomeTab.Home.name)] = home

        var opened: Boolean? = null
        MainScope().launch { opened = navigator.open(Uri.parse("yandex-team://gap/create/jdoe"), false) }
        idleMainUntil { opened != null }

        assertEquals(true, opened)
        val screen = home.a().a.last().b
        assertTrue(screen is ComposeScreen)
        assertEquals(CreateAction("jdoe"), (screen as ComposeScreen).content)
    }
}
