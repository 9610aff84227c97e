/*
 * Decodes a Base64 data URI and publishes it as a MediaStore Downloads entry, returning the
 * content URI string. The entry is inserted as pending, written, then marked not pending. A failed
 * insert or a missing output stream raises IOException.
 */
package app.icons

import android.content.ContentValues
import android.provider.MediaStore
import android.util.Base64
import java.io.IOException

public class MediaStoreWriter(
    private val dataUri: String,
    private val fileName: String,
    private val localDataSource: LocalDownloadsDataSource,
) {
    public operator fun invoke(): String {
        val base64 = dataUri.split(",")[1] // убираем data:application/pdf;base64,
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val resolver = localDataSource.context.contentResolver
        // The type is chosen from the name's suffix ignoring case, so Scan.PDF maps to
        // application/pdf. Any other suffix falls back to application/octet-stream.
        val type = when {
            fileName.endsWith(".pdf", true) -> "application/pdf"
            fileName.endsWith(".jpg", true) -> "image/jpeg"
            fileName.endsWith(".png", true) -> "image/png"
            else -> "application/octet-stream"
        }

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, type)
            // IS_PENDING 1 hides the entry from other apps until the bytes are written and the
            // flag is reset to 0.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val uri = resolver.insert(collection, values)
            ?: throw IOException("Failed to insert file into MediaStore")

        resolver.openOutputStream(uri).use { output ->
            if (output == null) throw IOException("Failed to write file")
            output.write(bytes)
        }

        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return uri.toString()
    }
}
