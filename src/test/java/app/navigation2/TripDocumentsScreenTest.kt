package app.navigation2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.download.DownloadManager2
import app.download.SyncSourceHolder
import app.download.TripStore
import app.links.ByteSizeFormatter
import app.navigation.DeeplinkManager
import app.navigation.EventBus
import app.navigation.Navigator
import app.navigation.Router
import app.theme.ThemeDefaults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.StubNetwork
import testing.idleMainUntil
import trip.TripDocumentsViewModel
import trip.model.FailedDocument
import testing.texts
import testing.tapText

/**
 * The trip documents screen through its back header: the view model that Koin hands out for the
 * trip (id and back action as parameters) lists the trip's documents under the screen's title, and
 * the title bar's back button runs the screen's back action (the activity's back dispatcher).
 */
@RunWith(RobolectricTestRunner::class)
class TripDocumentsScreenTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val net by lazy { StubNetwork(server, "t1") }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theScreenListsTheTripsDocumentsAndGoesBack() {
        val manager = DownloadManager2(TripStore(dir.root.path), SyncSourceHolder(net.requestProcessor), net.scope)
        manager.stateFlow.value = mapOf(7 to listOf(FailedDocument("${server.url()}/t.pdf", "ticket.pdf", "pdf")))
        startKoin {
            modules(module {
                viewModel { (tripId: Int, onBack: () -> Unit) ->
                    TripDocumentsViewModel(Router(Navigator(EventBus()), DeeplinkManager()), ByteSizeFormatter(), manager,
                        manager.store, net.reporter, tripId, onBack)
                }
            })
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The app's theme provides its colours around the screens (as the main screen does).
            CompositionLocalProvider(ThemeDefaults.localColors provides ThemeDefaults.light) { TripDocumentsScreen(7).render(currentComposer, 0) }
        }
        idleMainUntil { "ticket.pdf" in activity.texts() }
        assertEquals(listOf("Back", "Trip documents", "ticket.pdf", "pdf"), activity.texts())

        activity.tapText("Back")
        assertTrue(activity.isFinishing)
    }
}
