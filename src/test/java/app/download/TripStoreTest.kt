/*
 * Creates a trips folder under a temporary root, saves "../escape.pdf" for trip 7, and expects
 * TripStore to refuse that name with IllegalArgumentException.
 */
package app.download

import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** TripStore keeps each document inside its trip's directory. */
class TripStoreTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test(expected = IllegalArgumentException::class)
    fun nameOutsideTheTripDirectoryIsRefused(): Unit = runBlocking {
        dir.newFolder("trips")
        TripStore(dir.root.path).saveTrip(7, "../escape.pdf", byteArrayOf(1))
    }
}
