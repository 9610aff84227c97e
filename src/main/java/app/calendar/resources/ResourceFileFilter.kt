package app.calendar.resources

import java.io.File
import java.io.FileFilter

/**
 * Accepts the stale entries of the calendar resources directory: those the manifest's cache no
 * longer lists. Mode 0 judges entries of the directory itself (subdirectories are accepted so they
 * can be scanned), mode 1 entries of its subdirectories, by their "dir/name" path.
 */
internal class ResourceFileFilter(
    private val resources: Set<String>,
    private val mode: Int,
) : FileFilter {
    override fun accept(file: File): Boolean {
        if (file.isDirectory) return mode == 0
        val path = if (mode == 0) file.name else "${file.parentFile?.name}/${file.name}"
        return path !in resources
    }
}
