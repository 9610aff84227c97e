package app.icons

import android.os.Environment

public class DownloadedFileCounter(private val extension: String) {
    // Counts the files in Downloads whose names start with the base name (without extension)
    public operator fun invoke(): Int {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val files = dir.listFiles() ?: return 0
        val scheme = extension.substringBeforeLast('.', extension)
        return files.count { fileItem -> fileItem.isFile && fileItem.name.startsWith(scheme) }
    }
}
