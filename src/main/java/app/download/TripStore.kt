/*
 * Keeps each trip's attachments as files under dir/trips/<id> and lists them back as local
 * documents; one mutex serializes every load and save across trips.
 */
package app.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer
import trip.model.Document
import trip.model.LocalDocument

class TripStore(dir: String) {
    val fileSystem = FileSystem.SYSTEM
    val tripsDir = dir.toPath() / "trips"
    val mutex = Mutex()

    suspend fun loadTrip(id: Int): List<Document> {
        mutex.lock()
        try {
            val tripDir = tripsDir / "$id"
            return withContext(Dispatchers.IO) {
                load(tripDir)
            }
        } finally {
            mutex.unlock()
        }
    }

    suspend fun saveTrip(id: Int, attachmentName: String, data: ByteArray): Path {
        mutex.lock()
        try {
            val tripDir = tripsDir / "$id"
            withContext(Dispatchers.IO) {
                if (!fileSystem.exists(tripDir)) fileSystem.createDirectories(tripDir)
            }
            val baseDir = tripDir.normalized()
            // Requiring the parent to be the trip directory rejects names with separators or
            // parent steps; ../x normalizes to trips/x and fails.
            val attachmentFile = baseDir.resolve(attachmentName, normalize = true)
            require(attachmentFile.parent == baseDir) { "Invalid attachment name: $attachmentName" }
            withContext(Dispatchers.IO) {
                // Passing false lets an existing file with the same name be overwritten.
                fileSystem.sink(attachmentFile, false).buffer().use {
                    it.buffer.use { buffer ->
                        buffer.write(data)
                    }
                }
            }
            return attachmentFile
        } finally {
            mutex.unlock()
        }
    }

    private fun load(dir: Path): List<Document> {
        // A missing directory lists as empty; each regular file becomes a document whose url is
        // its path, with an empty extension.
        val files = fileSystem.listOrNull(dir).orEmpty()
        return files.filter {
            fileSystem.metadataOrNull(it) != null && fileSystem.metadataOrNull(it)!!.isRegularFile
        }.map {
            // Size falls back to 0 if metadata is no longer readable.
            LocalDocument(it.toString(), it.name, "", fileSystem.metadataOrNull(it)?.size ?: 0L, it)
        }
    }
}
