package app.gap

import Q5.makeMemberKey
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.absence.AbsenceType
import app.di3.AppComponent2
import app.navigation.EventBus
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation2.ComposeScreen
import app.navigation2.HomeScreen
import app.navigation2.Screen
import app.navigation2.ScreenVariant
import app.ui.compose2.EditGap
import app.ui.compose2.GapList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.team.app.clean.application.YandexTeamApplication
import sb.C_2
import sb.NavController
import sb.l_2
import sb.t_2
import testing.idleMainUntil

/**
 * The gap/create link with no type opens the absence type picker (GapList, its GapScreenModel from
 * the Koin graph); a type picked there opens the editor for a new absence of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YandexTeamApplication::class)
class GapTypePickerTest {

    private val application = ApplicationProvider.getApplicationContext<YandexTeamApplication>()

    @After
    fun tearDown() = stopKoin()

    /** The Home tab with its first screen, on [navigator]. */
    private fun homeStack(navigator: Navigator): NavController<Screen> {
        val home = NavController<Screen>(listOf(t_2(C_2(), HomeScreen.INSTANCE)), l_2.a)
        navigator.screens[makeMemberKey(HomeTab::class, "")] = NavController(listOf(t_2(C_2(), HomeTab.Home)), l_2.a)
        navigator.screens[makeMemberKey(Screen::class, HomeTab.Home.name)] = home
        return home
    }

    private fun picker(login: String?): GapScreenModel {
        val model = GlobalContext.get().get<GapScreenModel> { parametersOf(login) }
        assertTrue(idleMainUntil { model.gapListState.value.isNotEmpty() })
        return model
    }

    @Test
    fun createWithNoTypeShowsThePickerAndATypeOpensTheEditor() {
        // The activity sets the navigator that the graph's router reads before any screen asks for it.
        val navigator = Navigator(EventBus()).also { Navigator.instance = it }
        navigator.linkHandlers = (application.generatedComponent() as AppComponent2).linkHandlersProvider.get()
        val home = homeStack(navigator)
        var opened: Boolean? = null
        MainScope().launch { opened = navigator.open(Uri.parse("yandex-team://gap/create/jdoe"), false) }
        idleMainUntil { opened != null }
        assertEquals(GapList("jdoe"), (home.a().a.last().b as ComposeScreen).content)

        val model = picker("jdoe")
        val stack = homeStack(model.router.navigator)
        // Office work is the third type of the list; a second tap while the first opens starts nothing.
        model.gapListState.value[2].onTap.invoke()
        model.gapListState.value[3].onTap.invoke()
        idleMainUntil { stack.a().a.size == 2 }
        assertEquals(EditGap(AbsenceType.OFFICE_WORK, null, "jdoe"), (stack.a().a.last().b as ComposeScreen).content)
        assertEquals(2, stack.a().a.size)
    }

    @Test
    fun aTripOpensTripCreationInsteadOfTheEditor() {
        Navigator.instance = Navigator(EventBus())
        val model = picker(null)
        val stack = homeStack(model.router.navigator)
        model.gapListState.value.last().onTap.invoke()
        assertTrue(idleMainUntil { stack.a().a.size == 2 })
        val page = stack.a().a.last().b as ScreenVariant
        assertEquals("trip" to "/trips/new/", page.slug to page.initialPath)
    }
}
