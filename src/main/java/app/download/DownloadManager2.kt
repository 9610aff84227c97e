/*
 * Downloads trip documents and publishes each one's progress in a per-trip document map held in a
 * state flow. Each document's entry moves from pending to remote, then to local or failed.
 * tripLocks lets RefreshJob skip a trip whose refresh is still running.
 */
package app.download

import io.ktor.client.call.body
import io.ktor.http.contentLength
import io.ktor.util.collections.ConcurrentMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import app.scope.AppScope
import trip.model.Document
import trip.model.FailedDocument
import trip.model.LocalDocument
import trip.model.PendingDocument
import trip.model.RemoteDocument

class DownloadManager2(
        val store: TripStore,
        val source: SyncSourceHolder,
        val scope: AppScope) {

    val stateFlow = MutableStateFlow<Map<Int, List<Document>>>(emptyMap())
    val stateEmitter = stateFlow.asStateFlow()
    val tripLocks = ConcurrentMap<Int, Mutex>()

    suspend fun download(trip: Int, url: String, name: String, extension: String) {
        updateEntry(trip, PendingDocument(url, name, extension))
        try {
            val response = source.store.sendRequest(url) { }
            // Without a Content-Length header the size is recorded as 0.
            val size = response.contentLength() ?: 0L
            updateEntry(trip, RemoteDocument(url, name, extension, size))
            val data = response.body<ByteArray>()
            val file = store.saveTrip(trip, name, data)
            updateEntry(trip, LocalDocument(url, name, extension, size, file))
        } catch (e: Exception) {
            updateEntry(trip, FailedDocument(url, name, extension))
            // The failed entry is still recorded on cancellation, which is then rethrown so it
            // propagates; other errors are only printed.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    private fun updateEntry(trip: Int, document: Document) {
        stateFlow.update {
            // The trip key must already be in the map or the !! throws; removing by url keeps one
            // entry per url.
            val documents = ArrayList(it[trip]!!)
            documents.removeAll { existing -> existing.url == document.url }
            documents.add(document)
            documents.sort()
            it + (trip to documents)
        }
    }
}
