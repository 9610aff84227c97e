package w5

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.debugmenu.SettingsScreen
import app.debugmenu.SettingsViewModel
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.scope.AppScope
import listitems.Routes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StubNetwork
import testing.idleMainUntil

/**
 * The settings tab: its host starts at the settings page, which lists the view model's rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SettingsTabTest {
    @After
    fun stop() = stopKoin()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    private fun all(root: ViewGroup) = nodes((root.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    @Test
    fun theTabStartsAtTheSettingsPageWithItsRows() {
        val net = StubNetwork(null, "")
        val navigator = Navigator(EventBus())
        startKoin {
            modules(module {
                viewModel {
                    SettingsViewModel(net.reporter, navigator, net.session,
                        ExperimentsRepository(ExperimentsLocalDataSource(net.context, AppScope()), net.reporter), DeeplinkManager(), net.network)
                }
            })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The Koin just started (Compose keeps the first root scope it was asked for in the process).
            KoinContext(GlobalContext.get()) {
                settingsScreen(SettingsScreen(navigator, Routes.ROOT, ""))
            }
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        idleMainUntil { all(content).any { text(it) == "Log out" } }
        assertTrue(all(content).mapNotNull(::text).toString(), all(content).mapNotNull(::text).containsAll(listOf("Settings", "Notifications", "About", "Settings switch")))
    }
}
