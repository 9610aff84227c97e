/*
 * Refreshes one trip: it publishes the documents already on disk, then downloads in parallel each
 * latest document whose name none of them has, holding the trip's lock meanwhile.
 */
package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import trip.model.Document

class RefreshJob(
    private val mgr: DownloadManager2,
    private val trip: Int,
    private val latestDocuments: List<Document>
) {

    suspend fun run(scope: CoroutineScope) {
        val lock = mgr.tripLocks.computeIfAbsent(trip) { Mutex() }
        // A refresh for this trip is already running
        if (!lock.tryLock()) return
        try {
            val stored = mgr.store.loadTrip(trip).toList()
            // This overwrites the trip's whole entry, which also gives download the key it needs.
            mgr.stateFlow.update { documents ->
                documents + (trip to stored)
            }
            val names = stored.map {
                it.name
            }.toSet()
            // For example, stored a.pdf and latest a.pdf, b.pdf: only b.pdf is downloaded.
            val updated = latestDocuments.filter {
                !names.contains(it.name)
            }
            updated.map { document ->
                scope.async {
                    mgr.download(trip, document.url, document.name, document.extension)
                }
            }.awaitAll()
        } finally {
            lock.unlock()
        }
    }
}
