/*
 * Decodes the Base64 payload after the first comma of a data URI and writes it under the given
 * name in the public Downloads folder, returning the file's absolute path.
 */
package app.icons

import android.os.Environment
import android.util.Base64
import java.io.File
import java.io.IOException

public class Base64DownloadWriter(private val dataUri: String, private val fileName: String) {
    public operator fun invoke(): String {
        val base64 = dataUri.split(",")[1]
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir.exists()) downloadsDir.mkdirs()
        val file = File(downloadsDir, fileName)
        val basePath = downloadsDir.canonicalPath + File.separator
        // Rejects names such as ../x whose canonical path leaves the Downloads folder.
        if (!file.canonicalPath.startsWith(basePath)) throw IOException("Invalid file name")
        file.writeBytes(bytes)
        return file.absolutePath
    }
}
