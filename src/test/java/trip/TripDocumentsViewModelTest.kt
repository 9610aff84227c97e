package trip

import testing.idleMainUntil
import android.os.Looper
import app.download.DownloadManager2
import app.download.RefreshJob
import app.download.SyncSourceHolder
import app.download.TripStore
import app.links.ByteSizeFormatter
import app.navigation.DeeplinkManager
import app.navigation.Navigator
import app.navigation.Router
import app.text.StringWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.HomeApiStub
import stubs.server.StubServer
import testing.StubNetwork
import trip.model.LocalDocument
import trip.model.RemoteDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.EventBus

/**
 * The trip documents screen's view model over the app's download manager and trip store, against
 * the stand-in trips service: what is a document whose download failed is fetched again on tap, and
 * what is stored on the device is listed when the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class TripDocumentsViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val stub = HomeApiStub.install(server)
    private val net by lazy { StubNetwork(server, "t1") }

    @After
    fun stop() = server.stop()

    private fun manager(store: TripStore) = DownloadManager2(store, SyncSourceHolder(net.requestProcessor), net.scope)

    private fun model(manager: DownloadManager2) = TripDocumentsViewModel(
        Router(Navigator(EventBus()), DeeplinkManager()), ByteSizeFormatter(), manager, manager.store, net.reporter, 7, {},
    )

    private fun rows(model: TripDocumentsViewModel, until: (List<Pair<String, LoadState>>) -> Boolean): List<Pair<String, LoadState>> {
        var rows = emptyList<Pair<String, LoadState>>()
        idleMainUntil { rows = model.items.value.map { (it.title as StringWrapper).text to it.state }; until(rows) }
        return rows
    }

    @Test
    fun aFailedDownloadIsFetchedAgainOnTapAndStoredDocumentsAreListedOnOpening() {
        stub.tripDocuments[7] = mapOf("ticket.pdf" to byteArrayOf(1, 2, 3))
        // A file stands where the "trips" folder goes: the ticket arrives but cannot be stored, and its row shows the error.
        val blocker = dir.newFile("trips")
        val store = TripStore(dir.root.path)
        val model = model(manager(store))
        val ticket = RemoteDocument(server.url() + "/api/trips/7/documents/ticket.pdf", "ticket.pdf", "pdf", 3)
        net.scope.launch { RefreshJob(model.downloads, 7, listOf(ticket)).run(this) }
        assertEquals(listOf("ticket.pdf" to LoadState.Error), rows(model) { it.singleOrNull()?.second == LoadState.Error })

        blocker.delete()
        model.items.value.single().onTap()
        assertEquals(listOf("ticket.pdf" to LoadState.Done), rows(model) { it.single().second == LoadState.Done })

        // A new start of the app: the manager holds nothing, the screen lists what the store has.
        val reopened = model(manager(store))
        assertEquals(listOf("ticket.pdf" to LoadState.Done), rows(reopened) { it.isNotEmpty() })
        assertEquals("3 B", (reopened.items.value.single().subtitle as StringWrapper).text)
        // A tap on a stored document hands its file to the activity to open.
        val opened = ArrayList<LocalDocument>()
        net.scope.launch(Dispatchers.Unconfined) { reopened.openFile.collect { opened += it } }
        reopened.items.value.single().onTap()
        assertEquals("ticket.pdf", opened.single().name)
    }
}
