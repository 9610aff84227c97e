/*
 * Downloads every distinct static resource url from the manifest into resourcesDir, with one
 * IO-dispatched coroutine per url, and skips files that already hold content. Each coroutine takes
 * the file name from the url's last path segment, creates missing parent directories and passes
 * the response stream to copyStreamToFile. Failures are reported to analytics and remembered for
 * the return value, while cancellation is rethrown so the scope can stop.
 */
package app.calendar.resources

import analytics.calendar.logEmptyCalendarStatic
import analytics.model.AnalyticsError
import analytics.model.Platform
import android.net.Uri
import calendar.manifest.CalendarManifestJson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.BufferedInputStream
import java.io.File
import java.net.URL

// Returns the last download error, if any
internal suspend fun CalendarResourceManager.loadStaticResources(master: CalendarManifestJson): Throwable? {
    // All download coroutines share this variable, so with several failures the one written last
    // wins.
    var loadError: Throwable? = null
    coroutineScope { 
        master.appDescription.staticResources.urls
            .toSet()
            .map { 
                // Duplicates were removed by toSet above, so each url starts at most one download.
                async(Dispatchers.IO) {
                    
                    // A url with no path segment, such as a bare host, is skipped silently.
                    val fileName: String = Uri.parse(it).lastPathSegment ?: return@async
                    val file: File = File(resourcesDir, fileName)
                
                    // Проверяем, существует ли файл
                    if (file.exists() && file.length() > 0L) {
                        return@async
                    }
    
    
                    // A zero-length leftover is logged and then downloaded again over the old
                    // file.
                    if (file.exists() && file.length() == 0L) {
                        reporter.logEmptyCalendarStatic()
                    }
                
                    file.parentFile!!.also { parentFile ->
                        if (!parentFile.exists()) {
                            parentFile.mkdirs()
                        }
                    }
                
                    try {
                        // Загружаем файл
                        with(URL(it)) {
                            val connection = openConnection().apply { connect() }
    
                            val inputStream = BufferedInputStream(connection.getInputStream())
    
                            copyStreamToFile(inputStream, file)
                        }
                    } catch (error: Throwable) {
                        // Cancellation must propagate so that awaitAll and the enclosing scope
                        // stop, rather than being recorded as a load error.
                        if (error is CancellationException) throw error
                        loadError = error
    
                        
                        reporter.reportEvent(
                            eventName = "load_static_error [calendar]",
                            eventGroup = "calendar",
                            details = AnalyticsError(error),
                            message = "Ошибка скачивания статического ресурса Календаря",
                            extraParams = setOf(Platform.ANDROID),
                        )
                    }
                }
            }.awaitAll()
    }
    return loadError
}
