package com.yandex.passport.common.analytics

import android.content.Context
import android.os.Build
import com.yandex.passport.common.value.Uuid

/**
 * The analytical parameters the SDK sends with its backend and web requests: the host
 * application, the device and the device's analytics identifiers.
 */
class AnalyticsHelper(
    private val context: Context,
    private val identifiersProvider: AnalyticalIdentifiersProvider,
    private val debugEnvironment: Boolean?,
    private val metricaLogger: Any?,
) {

    /** The device id, once the identifiers are known (the fallback one before that). */
    fun getDeviceId(): String? = identifiersProvider.getIdentifiers().deviceId?.value

    /** The install's analytics uuid, waiting a little for it when it is not known yet. */
    suspend fun getId(): Uuid? = identifiersProvider.getIdentifiersWithTimeout(IDENTIFIERS_TIMEOUT_MILLIS).uuid

    /** The parameters of a request made for the application [packageName] named [appName]. */
    suspend fun getParams(packageName: String, appName: String?): Map<String, String> =
        buildParams(packageName, appName, identifiersProvider.getIdentifiersWithTimeout(IDENTIFIERS_TIMEOUT_MILLIS))

    /** As [getParams], with the identifiers known at the moment (no waiting). */
    fun buildAnalyticalData(packageName: String, appName: String?): Map<String, String> =
        buildParams(packageName, appName, identifiersProvider.getIdentifiers())

    private fun buildParams(packageName: String, appName: String?, identifiers: AnalyticalIdentifiers): Map<String, String> =
        buildMap {
            put("app_id", packageName)
            appName?.let { put("app_name", it) }
            appVersion(packageName)?.let { put("app_version_name", it) }
            put("app_platform", "android")
            put("manufacturer", Build.MANUFACTURER)
            put("model", Build.MODEL)
            identifiers.deviceId?.let { put("deviceid", it.value) }
            identifiers.uuid?.let { put("uuid", it.value) }
        }

    private fun appVersion(packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val IDENTIFIERS_TIMEOUT_MILLIS = 1000L
    }
}
