package app.quarirel

import Rf.ValueWrapper
import app.gap.network.Urls
import app.launch.AppVersionProvider
import app.launch.CurrentUserInfoProvider
import app.launch.DeviceIdProvider
import app.launch.OsVersionProvider
import app.weberrors.WebErrorInfo
import io.ktor.http.URLBuilder

/** The experiment parameters of this install (AppComponent2 case 84). */
class ExperimentRepository(
    val appVersionProvider: AppVersionProvider,
    val osVersionProvider: OsVersionProvider,
    val valueWrapper: ValueWrapper,
    val currentUserInfoProvider: CurrentUserInfoProvider,
    val deviceIdProvider: DeviceIdProvider,
) {
    /**
     * The bug report form for a service (MainViewModel.openBugReport): the survey host with the
     * service, its recorded version, this app and system version, the user, and the last error
     * page a web service showed, when there are such.
     */
    suspend fun buildUrl(service: String, version: Any?, bug: WebErrorInfo?): String {
        val builder = URLBuilder(Urls().survey)
        val parameters = builder.parameters
        parameters.append("service", service)
        if (version != null) parameters.append("service_version", version.toString())
        parameters.append("app_version", "${appVersionProvider.versionName} (${appVersionProvider.versionCode})")
        parameters.append("os_version", osVersionProvider.osVersion)
        parameters.append("login", currentUserInfoProvider.authSessionManager.getAccountName())
        if (bug != null) {
            parameters.append("error_status", bug.status.toString())
            parameters.append("error_message", bug.message)
            bug.requestId?.let { parameters.append("request_id", it) }
            parameters.append("error_url", bug.url)
            parameters.append("internet_speed", bug.internetSpeed)
            bug.extraInfo?.let { parameters.append("extra_info", it) }
            parameters.append("vpn", bug.isVpn.toString())
        }
        return builder.buildString()
    }
}
