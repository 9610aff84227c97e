/*
 * Downloads the calendar bundle from the calendar host. The manifest is read first, then each file
 * its cache lists is copied into the resources directory, and only after that is the manifest
 * saved. Every request goes through one local opener that adds the OAuth token and throws on any
 * status other than 200, so a single failed file stops the run before saveManifest is reached.
 */
package app.calendar.resources

import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
import app.obroto.LocationProvider
import calendar.manifest.CalendarManifestJson
import calendar.manifest.toComputedUrl
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Fetches the bundle's manifest.json from the calendar host, downloads every file of its cache
 * into the resources directory and stores the manifest once all of them are there.
 */
internal suspend fun CalendarResourceManager.downloadCalendarResources(
    analyticsReporter: AnalyticsReporter,
    json: Json,
    calendarConfigRepository: CalendarSettings,
    authRepository: AuthSessionManager,
    apiConfig: ApiConfig,
    networkSecurityManager: LocationProvider,
) {
    networkSecurityManager.refreshSecureState()
    // The token is read once, so every request of this run carries the same value even if the
    // token changes meanwhile.
    val token = authRepository.tokenState.value
    withContext(Dispatchers.IO) {
        fun open(url: String): InputStream {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", "OAuth $token")
            // Any answer other than 200 closes the error stream, disconnects and throws an
            // IOException that names the code and the URL.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                val code = connection.responseCode
                connection.errorStream?.close()
                connection.disconnect()
                throw java.io.IOException("HTTP $code for $url")
            }
            return connection.inputStream
        }
        val manifestText = open("${apiConfig.calendarUrl}/manifest.json").use { it.readBytes().decodeToString() }
        val manifest = json.decodeFromString(CalendarManifestJson.serializer(), manifestText)
        val base = manifest.staticUrl.trimEnd('/')
        manifest.appDescription.cache.resources.forEach { entry ->
            val url = if (entry.url.startsWith("http")) entry.url else "$base/${entry.url.trimStart('/')}"
            copyStreamToFile(open(url), File(getResourcesDir(), entry.toComputedUrl(manifest.staticUrl)))
        }
        saveManifest(manifest)
    }
}
