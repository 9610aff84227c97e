/*
 * Copies each listed calendar asset into dstDir concurrently, and returns only after every copy
 * has finished.
 */
package app.calendar.resources

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.io.IOException

internal suspend fun CalendarResourceManager.copyFontList(list: Array<String>, dstDir: File) {
    coroutineScope { 
        list.map { 
            async { 
                File(dstDir, it).apply {
                    try {
                        copyStreamToFile(context.assets.open("calendar/$it"), this)
                    } catch (error: IOException) {
                        // An I/O failure removes the partly written file instead of propagating,
                        // so the other copies keep running.
                        delete()
                    }
                }
            }
        }.awaitAll()
    }
}
