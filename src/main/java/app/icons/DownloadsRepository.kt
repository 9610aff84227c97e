/*
 * Downloads files into the public Downloads folder. A free name is chosen first. The file is then
 * either enqueued as an authorized DownloadManager request, with its id kept in memory, or decoded
 * from a data URI. Before Android Q it is saved as a plain file; from Q on it goes through
 * MediaStore.
 */
package app.icons

import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class DownloadsRepository(
    private val networkDataSource: DownloadsNetworkDataSource,
    private val memoryDataSource: ItemHolder,
    private val localDataSource: LocalDownloadsDataSource,
) {
    suspend fun enqueueDownload(url: String, fileName: String) {
        val finalName = findAvailableFileName(fileName)
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            // The token is read once, from the current tokenState value, when the request is
            // built.
            addRequestHeader("Authorization", "OAuth ${networkDataSource.authRepository.tokenState.value}")
            setTitle(finalName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalName)
            // The MIME type comes from the lowercased extension, so PHOTO.JPG gives image/jpeg. An
            // unknown or missing extension leaves it unset.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(finalName.substringAfterLast('.', "").lowercase())?.let { setMimeType(it) }
        }
        val id = networkDataSource.downloadManager.enqueue(request)
        memoryDataSource.items.add(id)
    }

    public suspend fun findAvailableFileName(fileName: String): String {
        // Starts at the count of Downloads files sharing the base name, then increments the index
        // while the check on the suffixed name returns true.
        var index = withContext(Dispatchers.IO) {
            DownloadedFileCounter(fileName).invoke()
        }
        @Suppress("UNCHECKED_CAST")
        while (withContext(Dispatchers.IO, DownloadFileCheck(suffixedFileName(index, fileName), null) as suspend CoroutineScope.() -> Boolean)) {
            index++
        }
        return suffixedFileName(index, fileName)
    }

    public suspend fun saveDataUri(dataUri: String, fileName: String?): DownloadSource {
        val extension = if (dataUri.startsWith("data:") && dataUri.contains(";")) {
            // For data:application/pdf;base64,... this gives application/pdf and the extension
            // pdf, so a null fileName becomes document.pdf.
            val mimeType = dataUri.substringAfter("data:", dataUri).substringBefore(";")
            mimeType.substringAfter("/", mimeType)
        } else {
            null
        }
        val suggestedName = fileName ?: "document.${extension ?: ""}"
        val availableName = findAvailableFileName(suggestedName)

        // Below API 29 the result holds a file path; otherwise it holds a MediaStore content URI.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val savedPath = localDataSource.saveToDownloads(dataUri, availableName)
            DirectFileSource(savedPath)
        } else {
            val uri = localDataSource.saveToMediaStore(dataUri, availableName)
            MediaStoreFileSource(uri)
        }
    }

    public companion object {
        public fun suffixedFileName(index: Int, fileName: String): String {
            // Index 0 keeps the name unchanged; report.pdf with index 2 becomes report(2).pdf.
            if (index == 0) return fileName
            val ext = fileName.substringAfterLast('.', "")
            val baseName = fileName.substringBeforeLast('.', fileName)
            return "$baseName($index).$ext"
        }
    }
}
