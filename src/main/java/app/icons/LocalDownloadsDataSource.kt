/*
 * Runs both writers on Dispatchers.IO so callers can suspend from any thread. saveToDownloads
 * returns an absolute file path, while saveToMediaStore returns a content URI string built with
 * this context's resolver.
 */
package app.icons

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class LocalDownloadsDataSource(public val context: Context) {
    public suspend fun saveToDownloads(dataUri: String, fileName: String): String {
        return withContext(Dispatchers.IO) {
            Base64DownloadWriter(dataUri, fileName).invoke()
        }
    }

    suspend fun saveToMediaStore(dataUri: String, fileName: String): String {
        return withContext(Dispatchers.IO) {
            MediaStoreWriter(dataUri, fileName, this@LocalDownloadsDataSource).invoke()
        }
    }

}
