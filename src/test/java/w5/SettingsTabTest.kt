package w5

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.debugmenu.SettingsScreen
import app.debugmenu.SettingsViewModel
import app.experiments.ExperimentsLocalDataSource
import app.experiments.ExperimentsRepository
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.scope.AppScope
import listitems.Routes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
    private fun all(root: ViewGroup) = nodes((root.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    @Test
    fun theTabStartsAtTheSettingsPageWithItsRows() {
        val net = StubNetwork(null, "")
        val navigator = Navigator(EventBus())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The page takes its view model from the activity's store, where the view-model table would put it.
        ViewModelProvider(activity, viewModelFactory {
            initializer {
                SettingsViewModel(net.reporter, navigator, net.session,
                    ExperimentsRepository(ExperimentsLocalDataSource(net.context, AppScope()), net.reporter), DeeplinkManager(), net.network)
            }
        })[SettingsViewModel::class.java]
        activity.setContent { settingsScreen(SettingsScreen(navigator, Routes.ROOT, "")) }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        idleMainUntil { all(content).any { text(it) == "Log out" } }
        assertTrue(all(content).mapNotNull(::text).toString(), all(content).mapNotNull(::text).containsAll(listOf("Settings", "Notifications", "About", "Settings switch")))
    }
}
