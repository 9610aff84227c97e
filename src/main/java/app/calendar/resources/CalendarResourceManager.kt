/*
 * Keeps a local copy of the calendar web bundle under the app's files directory and serves its
 * index page with session values filled in. The bundle is seeded from the APK's "calendar" assets
 * and refreshed by a download. prepareCalendarResources copies the assets when the manifest cached
 * in shared preferences differs from the bundled one, stores the bundled manifest, then deletes
 * the entries that ResourceFileFilter picks against the manifest's resource list.
 * scheduleResourceSync enqueues a delayed WorkManager job, or downloads at once when no manifest
 * is cached; sync is the blocking entry point for that job. buildCalendarPage wraps the stored
 * index page in ReplacingInputStream with placeholder values, and each new instance publishes
 * itself through the companion's current field.
 */
package app.calendar.resources

import analytics.AnalyticsReporter
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebResourceResponse
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.coroutine.AuthSessionManager
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import calendar.manifest.CalendarManifestJson
import calendar.manifest.toComputedUrl
import app.gap.network.ApiConfig
import ru.yandex.team.app.clean.features.calendar.data.EnvironmentConfig
import ru.yandex.team.app.clean.features.calendar.data.SessionConfig
import ru.yandex.team.app.clean.features.calendar.data.SyncCalendarResourcesWorker
import app.scope.AppScope
import app.obroto.LocationProvider
import app.settings2.ReplacingInputStream

class CalendarResourceManager(
    internal val context: Context,
    private val passportApi: PassportApi,
    val applicationCoroutineScope: AppScope,
    private val json: Json,
    private val calendarConfigModelRepository: CalendarSettings,
    internal val analyticsReporter: AnalyticsReporter,
    private val authRepository: AuthSessionManager,
    private val apiConfig: ApiConfig,
    private val networkSecurityManager: LocationProvider,
) {
    /**
     * Holds the serialized manifest under "calendar_manifest". saveManifest writes it and
     * loadCachedManifest reads it.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        // Runs after preferences is initialized, since initializers and init blocks run in
        // declaration order. The instance stored here therefore has every field set.
        current = this
    }

    /** Downloads the bundle and stores it; SyncCalendarResourcesWorker runs this. */
    fun sync() = runBlocking {
        downloadCalendarResources(analyticsReporter, json, calendarConfigModelRepository, authRepository, apiConfig, networkSecurityManager)
    }

    suspend fun prepareCalendarResources() {
        val currentManifest = loadCachedManifest()
        val manifestFromAssets = readManifestFromAssets()
        // A missing or undecodable cached manifest gives null, which counts as out of date, so the
        // assets are copied.
        val manifestUpToDate = currentManifest?.let { it == manifestFromAssets } ?: false
        if (manifestUpToDate) return
        val workingDirectory = getResourcesDir()
        val assetFilesPaths = context.assets.list("calendar")
        if (assetFilesPaths != null) {
            // coroutineScope returns only after every launched copy ends, so the manifest is saved
            // only after all copies finish. If a copy throws, the other copies are cancelled and
            // the exception escapes, which skips saveManifest, so the next call copies again.
            coroutineScope {
                assetFilesPaths.forEach { assetPath ->
                    launch {
                        copyStreamToFile(context.assets.open("calendar/$assetPath"), File(workingDirectory, assetPath))
                    }
                }
            }
        }
        saveManifest(manifestFromAssets)
        // Reads back what was just stored. edit applies to the in-memory map at once, so the value
        // is visible here. A decode failure gives null and skips the cleanup.
        val savedManifest = loadCachedManifest()
        if (savedManifest != null) {
            val resources =
                savedManifest.appDescription.cache.resources.map { it.toComputedUrl(savedManifest.staticUrl) }.toSet()
            // Filter mode 0 is for entries of the resources directory, mode 1 for entries of its subdirectories
            val resourceFiles = getResourcesDir().listFiles(ResourceFileFilter(resources, 0))
            // Of the top-level entries the filter accepts, plain files are deleted and directories
            // are scanned one level deeper. Anything nested further is never visited.
            resourceFiles?.filter { !it.isDirectory }?.map { it.delete() }
            val featureDirs = resourceFiles?.filter { it.isDirectory }
            featureDirs?.forEach {
                val files = it.listFiles(ResourceFileFilter(resources, 1))?.filter { file -> !file.isDirectory }
                files?.map { file -> file.delete() }
            }
        }
    }

    fun readManifestFromAssets(): CalendarManifestJson {
        val inputStream = context.assets.open("calendar/manifest.json")
        // use closes the asset stream even when decoding throws.
        return inputStream.use { json.decodeFromStream(CalendarManifestJson.serializer(), it) }
    }

    fun scheduleResourceSync() {
        val cachedManifest = loadCachedManifest()
        if (cachedManifest != null) {
            val syncCalendarResourcesTag = "ForceSyncCalendarResources"
            // first throws NoSuchElementException when the manifest has no prefetch entry named
            // "manifest".
            cachedManifest.appDescription.prefetch.first { it.name == "manifest" }.let {
                val workRequest =
                    OneTimeWorkRequestBuilder<SyncCalendarResourcesWorker>()
                        .addTag(syncCalendarResourcesTag)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInitialDelay(it.periodMinutes, TimeUnit.MINUTES)
                        .build()
                // Plain enqueue adds a new request on every call; the tag groups them.
                WorkManager.getInstance(context).enqueue(workRequest)
            }
        } else {
            // With no cached manifest there is no period to wait on, so the download starts
            // immediately on the Default dispatcher.
            applicationCoroutineScope.launch(Dispatchers.Default) {
                downloadCalendarResources(
                    analyticsReporter = analyticsReporter,
                    json = json,
                    calendarConfigRepository = calendarConfigModelRepository,
                    authRepository = authRepository,
                    apiConfig = apiConfig,
                    networkSecurityManager = networkSecurityManager
                )
            }
        }
    }

    fun saveManifest(calendarManifestJson: CalendarManifestJson) {
        val manifestJson = json.encodeToString(CalendarManifestJson.serializer(), calendarManifestJson)
        // The KTX edit block applies asynchronously by default: memory is updated now and disk
        // later.
        preferences.edit {
            putString("calendar_manifest", manifestJson)
        }
    }

    fun loadCachedManifest(): CalendarManifestJson? {
        val manifestJson = preferences.getString("calendar_manifest", null)
        return if (manifestJson != null) {
            try {
                // The nullable serializer turns a stored JSON null into null.
                // SerializationException extends IllegalArgumentException, so malformed or
                // mismatched JSON also yields null instead of throwing.
                json.decodeFromString(CalendarManifestJson.serializer().nullable, manifestJson)
            } catch (e: IllegalArgumentException) {
                null
            }
        } else null
    }

    internal fun getResourcesDir(): File {
        val resourcesDir = File(context.filesDir, "calendar_resources")
        // Created on demand; the result of mkdirs is not checked.
        if (!resourcesDir.exists()) {
            resourcesDir.mkdirs()
        }
        return resourcesDir
    }

    fun buildCalendarPage(
        manifest: CalendarManifestJson,
        token: String,
        calendarUserInfo: PassportAccount,
        isProdEnvironment: Boolean,
        isTeamAppProperty: Boolean,
    ): WebResourceResponse {
        val filePath =
            getResourcesDir().absolutePath + "/${manifest.indexPage.toComputedUrl(manifest.staticUrl)}"
        // Throws FileNotFoundException if the index page has not been copied or downloaded yet.
        val inputStream = FileInputStream(File(filePath))
        // Drop the values cached for the previous page
        calendarConfigModelRepository.nonce = null
        calendarConfigModelRepository.sessionId = null
        // linkedMapOf keeps the insertion order of the rules handed to ReplacingInputStream.
        val replaceRules = linkedMapOf<String, String>()
        val emailDomainPattern = Pattern.compile("(@.+)")
        val uid = calendarUserInfo.uid.value
        val nonce = calendarConfigModelRepository.getNonce()
        val connectionId = calendarConfigModelRepository.getSessionId()
        val locale = calendarConfigModelRepository.getLocaleTag()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Counts as online only when there is an active network using a cellular, Wi-Fi or
        // Ethernet transport. A null active network gives false.
        val isOnline = networkCapabilities != null && (
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        val appVersion = manifest.appDescription.appVersion
        val userName = calendarUserInfo.primaryDisplayName
        val email = calendarUserInfo.nativeDefaultEmail
        val login = if (email != null) emailDomainPattern.matcher(email).replaceAll("") else ""
        val sessionConfig = SessionConfig(
            uid,
            nonce,
            locale,
            appVersion,
            connectionId,
            token,
            isOnline,
            userName,
            login,
            email ?: "",
        )
        replaceRules["{{SESSION_CONFIG}}"] = calendarConfigModelRepository.gson.toJson(sessionConfig) ?: ""
        // True when the installed build has the debuggable flag set.
        val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val environmentConfig = EnvironmentConfig(
            isYteamApp = isTeamAppProperty,
            isProd = isProdEnvironment,
            host = "https://calendar.{{DOMAIN}}"
                .replace("{{DOMAIN}}", if (isProdEnvironment) "intranet.example" else "portal.example"),
            isDev = isDebug,
        )
        replaceRules["{{ENVIRONMENT_CONFIG}}"] = calendarConfigModelRepository.gson.toJson(environmentConfig)

        // The day of month from the default calendar at build time, for example "7" on the
        // seventh.
        replaceRules["{{DAY_NUMBER}}"] = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        replaceRules["{{CONNECTION_ID}}"] = calendarConfigModelRepository.getSessionId()
        replaceRules["{{NONCE}}"] = calendarConfigModelRepository.getNonce()
        replaceRules["{{LOCALE}}"] = calendarConfigModelRepository.getLocaleTag()
        replaceRules["{{VIEWPORT_SCALE}}"] = "width=device-width,initial-scale=1,user-scalable=no,minimum-scale=1,maximum-scale=1"
        replaceRules["{{TLD}}"] = "ru"
        replaceRules["{{YANDEX_DOMAIN}}"] = "intranet.example"

        // Each localized text is picked by key from the manifest for the current locale tag.
        replaceRules["{{TITLE}}"] =
            CalendarSettings.pickLocalized("title", manifest, calendarConfigModelRepository.getLocaleTag())
        replaceRules["{{COMPANY}}"] =
            CalendarSettings.pickLocalized("company", manifest, calendarConfigModelRepository.getLocaleTag())
        replaceRules["{{SERVICE}}"] =
            CalendarSettings.pickLocalized("service", manifest, calendarConfigModelRepository.getLocaleTag())

        replaceRules["{{FIRST_RENDER_ERROR}}"] =
            CalendarSettings.pickLocalized("firstRenderError", manifest, calendarConfigModelRepository.getLocaleTag())
        replaceRules["{{NO_BOOT_DATA}}"] =
            CalendarSettings.pickLocalized("noBootData", manifest, calendarConfigModelRepository.getLocaleTag())

        // The file stream is passed into the response unread and is not closed here.
        return WebResourceResponse("text/html", "utf-8", ReplacingInputStream(inputStream, replaceRules))
    }

    /**
     * Copies in chunks and closes both streams whether or not the copy succeeds. On any failure it
     * deletes the partial file and rethrows.
     */
    internal fun copyStreamToFile(inputStream: InputStream, file: File) {
        var outputStream: OutputStream? = null
        try {
            // mkdir creates only the immediate parent directory, which is enough for the
            // single-level names listed from the assets.
            file.parentFile.mkdir()
            outputStream = file.outputStream()
            // A 262144-byte (256 KiB) buffer; each write covers only the bytes the last read
            // returned.
            val buffer = ByteArray(256 * 1024)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
        } catch (t: Throwable) {
            // Removes the truncated file so a half-written resource is not left behind.
            file.delete()
            throw t
        } finally {
            inputStream.closeQuietly()
            outputStream.closeQuietly()
        }
    }

    companion object {
        /** The manager the application's component made last (workers reach it here). */
        @Volatile
        internal var current: CalendarResourceManager? = null

        /**
         * Only IOException from close is printed and swallowed; other exceptions propagate. A null
         * receiver is a no-op.
         */
        private fun Closeable?.closeQuietly() {
            if (this != null) {
                try {
                    close()
                } catch (e: IOException) {
                    print(e)
                    // ignore
                }
            }
        }
    }
}
