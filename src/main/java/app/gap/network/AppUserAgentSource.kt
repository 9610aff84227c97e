package app.gap.network

import android.content.Context
import app.launch.AppVersionProvider
import app.launch.OsVersionProvider
import coroutines.UserAgentSource

/** The User-Agent of the app's requests: package, version name and code, Android version. */
class AppUserAgentSource(
    private val context: Context,
    private val appVersion: AppVersionProvider,
    private val osVersion: OsVersionProvider,
) : UserAgentSource {
    override suspend fun getUserAgent(): String =
        "${context.packageName}/${appVersion.versionName} (${appVersion.versionCode}; Android ${osVersion.osVersion})"
}
