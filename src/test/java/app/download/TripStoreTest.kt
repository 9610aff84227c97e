package app.download

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import stubs.server.HomeApiStub
import stubs.server.StubServer
import trip.model.LocalDocument
import java.net.HttpURLConnection
import java.net.URL

/** A trip's documents from the stand-in: one downloaded, stored by TripStore and listed back. */
class TripStoreTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val server = StubServer.start()
    private val stub = HomeApiStub.install(server)

    @After
    fun stop() = server.stop()

    private fun get(url: String): ByteArray {
        val c = URL(url).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "OAuth token")
        return c.inputStream.use { it.readBytes() }
    }

    @Test
    fun downloadedDocumentIsStoredAndListed() = runBlocking {
        stub.tripDocuments[7] = mapOf("ticket.pdf" to byteArrayOf(1, 2, 3), "hotel.pdf" to byteArrayOf(4))
        val list = String(get(server.url() + "/api/trips/7/documents"))
        assertTrue(list.contains("ticket.pdf"))

        val store = TripStore(dir.root.path)
        dir.newFolder("trips")
        assertEquals(emptyList<Any>(), store.loadTrip(7))
        val path = store.saveTrip(7, "ticket.pdf", get(server.url() + "/api/trips/7/documents/ticket.pdf"))
        val stored = store.loadTrip(7).single() as LocalDocument
        assertEquals("ticket.pdf", stored.name)
        assertEquals(3L, stored.size)
        assertEquals(path, stored.path)
        assertArrayEquals(byteArrayOf(1, 2, 3), path.toFile().readBytes())
    }

    @Test(expected = IllegalArgumentException::class)
    fun nameOutsideTheTripDirectoryIsRefused(): Unit = runBlocking {
        dir.newFolder("trips")
        TripStore(dir.root.path).saveTrip(7, "../escape.pdf", byteArrayOf(1))
    }
}
