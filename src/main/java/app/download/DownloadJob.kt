/*
 * Hands one document of a trip to the manager for download.
 */
package app.download

import trip.model.Document

class DownloadJob(
    private val mgr: DownloadManager2,
    private val trip: Int,
    private val item: Document
) {

    suspend fun run() {
        mgr.download(trip, item.url, item.name, item.extension)
    }
}
