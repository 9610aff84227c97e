/*
 * Starts a stub HTTP server that maps token t1 to alice and installs the home API stub on it. A
 * StubNetwork signed with t1 supplies the request processor and the reporter. The stream test
 * wires IxbedorRepository over that processor and checks the server's request log. The download
 * test runs RefreshJob twice over DownloadManager2 and TripStore and compares the download counts.
 */
package app.fetch

import testing.StubNetwork
import app.download.DownloadManager2
import app.download.RefreshJob
import app.download.SyncSourceHolder
import app.download.TripStore
import app.gap.network.ApiConfig
import app.gap.network.Urls
import app.stream.NoActiveCalls
import invite.InviteSuccess
import app.stream.StreamError
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.HomeApiStub
import stubs.server.StubServer
import trip.model.LocalDocument
import trip.model.RemoteDocument

/**
 * The video-stream look-up and a trip's document download through the app's request processor
 * against the stand-in services.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNetworkTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start().also { it.tokens["t1"] = "alice" }
    private val stub = HomeApiStub.install(server)
    /**
     * The network is built lazily, on its first use inside a test.
     */
    private val net by lazy { StubNetwork(server, "t1") }
    private val scope get() = net.scope
    private val reporter get() = net.reporter

    /**
     * Each test instance starts its own server, and this stops it afterwards.
     */
    @After
    fun stop() = server.stop()

    private fun requestProcessor() = net.requestProcessor

    @Test
    fun streamLinkResolvesToTheLiveStreamOrSaysWhyNot() = runBlocking {
        val processor = requestProcessor()
        // ApiConfig points the ixbedor base url at the stub server, so every request loadStream
        // makes goes there.
        val repository = IxbedorRepository(IxbedorRemoteDataSource(processor, ApiConfig(Urls(ixbedor = Url(server.url())))), reporter)
        stub.streams["42"] = "https://ether.example/42.m3u8"
        stub.templates.add("5")

        // With only call id "42", the repository requests /frontapi/calls/42/ and returns the
        // stub's stream url, with null as the second field.
        assertEquals(InviteSuccess("https://ether.example/42.m3u8", null), repository.loadStream(null, "42"))
        assertEquals("GET /frontapi/calls/42/", server.requests.last())
        // The stub has no stream for call "43", which gives NoActiveCalls.
        assertEquals(NoActiveCalls, repository.loadStream(null, "43"))
        // Template "9" isn't in stub.templates, which gives StreamError. Template "5" is in it,
        // and resolves once stream "5" exists.
        assertEquals(StreamError, repository.loadStream("9", null))
        stub.streams["5"] = "https://ether.example/t5.m3u8"
        assertEquals(InviteSuccess("https://ether.example/t5.m3u8", null), repository.loadStream("5", null))
        // Passing both a template and a call id throws IllegalArgumentException; runCatching
        // catches it for the check.
        assertTrue(runCatching { repository.loadStream("5", "42") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun tripDocumentsAreDownloadedOnceAndListed() = runBlocking {
        // The stub serves three bytes for trip 7's ticket.pdf.
        stub.tripDocuments[7] = mapOf("ticket.pdf" to byteArrayOf(1, 2, 3))
        // Like TripStoreTest, the store is given a root that already holds a trips folder.
        dir.newFolder("trips")
        val manager = DownloadManager2(TripStore(dir.root.path), SyncSourceHolder(requestProcessor()), scope)
        val url = server.url() + "/api/trips/7/documents/ticket.pdf"
        // run(this) runs the job in runBlocking's scope, so the download ends before the next line
        // reads the state.
        RefreshJob(manager, 7, listOf(RemoteDocument(url, "ticket.pdf", "pdf", 3))).run(this)

        // getValue throws if the state has no entry for trip 7.
        val docs = manager.stateEmitter.value.getValue(7).associateBy { it.name }
        val ticket = docs.getValue("ticket.pdf") as LocalDocument
        assertEquals(3L, ticket.size)
        assertEquals(listOf<Byte>(1, 2, 3), ticket.path.toFile().readBytes().toList())
        // The request count after the first run is the baseline for the second.
        val downloads = server.requests.count { it.endsWith("ticket.pdf") }

        RefreshJob(manager, 7, listOf(RemoteDocument(url, "ticket.pdf", "pdf", 3))).run(this)
        // Equal counts show that the document already on disk was not fetched again.
        assertEquals(downloads, server.requests.count { it.endsWith("ticket.pdf") })
    }
}
