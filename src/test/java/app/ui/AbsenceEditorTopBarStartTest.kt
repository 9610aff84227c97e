package app.ui

import android.content.Intent
import android.net.Uri
import app.R
import app.gap.network.ApiConfig
import app.gap.network.Urls
import io.ktor.http.Url
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.annotation.Config
import stubs.server.GapApiStub
import testing.idleMainUntil
import testing.mainViewModel
import testing.layOutCompose
import testing.openTab
import testing.tapText
import testing.texts
import Q5.makeMemberKey
import app.navigation.HomeTab
import app.navigation.Navigator
import app.navigation2.Screen
import testing.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.math.abs
import testing.AppStart

/**
 * A top bar of the UI kit from the program's start: the gap/create link opens the absence type
 * picker, and a type tapped there opens the absence editor, whose top bar shows the type's title
 * once its form is loaded from the stand-in gap-api (the graph's ApiConfig pointed at it); its Create
 * stores the absence there, with a desk booked when its switch asks for one.
 */
@Config(qualifiers = "w411dp-h1400dp")
class AbsenceEditorTopBarStartTest : AppStart() {
    private val gapApi = GapApiStub.install(server)

    @Test
    fun aTypePickedAfterTheCreateLinkOpensTheEditorUnderItsTopBar() {
        loadKoinModules(module { single { ApiConfig(Urls(intranet = Url(server.url()))) } })
        // The Home tab first (the start selects the tab stack's last entry).
        // The link opens on the selected tab's stack: it waits until the Home tab is selected and its stack registered.
        lateinit var navigator: Navigator
        val homeSelected = {
            navigator.screens[makeMemberKey(HomeTab::class, "")]?.a()?.a?.last()?.b == HomeTab.Home &&
                makeMemberKey(Screen::class, HomeTab.Home.name) in navigator.screens
        }
        val activity = openTab(R.string.main_tab_home, server, "jdoe") {
            navigator = mainViewModel.navigator
            homeSelected()
        }
        assertTrue(homeSelected())
        var opened: Boolean? = null
        MainScope().launch { opened = navigator.open(Uri.parse("yandex-team://gap/create/jdoe"), false) }
        idleMainUntil { opened != null }
        assertEquals(true, opened)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Work from the office" in activity.texts() })
        activity.tapText("Work from the office")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); "Office work" in activity.texts() }
        assertTrue(activity.texts().toString(), "Office work" in activity.texts() && "Create" in activity.texts())
        assertEquals(listOf("GET /gap-api/gap/edit/jdoe/"), server.requests.filter { "/gap-api/" in it })
        // The desk switch (the switch on the row of its label) asks for a desk; Create stores the
        // absence at gap-api with the desk booked.
        val label = activity.semanticsNodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Book a desk" } }
        val switch = activity.semanticsNodes().filter { SemanticsProperties.ToggleableState in it.config }
            .minBy { abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        val hint = "A desk will be booked for you in this office"
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); hint in activity.texts() }
        assertTrue(activity.texts().toString(), hint in activity.texts())
        activity.tapText("Create")
        idleMainUntil(30_000, Duration.ofMillis(20)) { activity.layOutCompose(); gapApi.gaps.isNotEmpty() && gapApi.bookings.isNotEmpty() }
        assertEquals(1, gapApi.gaps.size)
        assertEquals(1, gapApi.bookings.size)
    }
}
