package com.yandex.passport.internal.report.reporters

import android.accounts.AccountManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.push.PushChannelHelper
import com.yandex.passport.internal.report.Event
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.util.HashUtils
import org.json.JSONObject
import reporting.UseCase

/**
 * The reporter of the daily init report (the component's passport init reporter, id 5 of
 * core.accounts.SecondaryServiceFactory; the init report use case reads it as its InitReporter):
 * it collects what the report sends (the accounts as stored, the authenticators of the passport
 * account type, the notification state through [pushServiceHelper]) and sends the report's event,
 * gated by the general report flag.
 */
class PushChannelReporter(
    private val context: Context,
    private val accountManagerHelper: AndroidAccountManagerHelper,
    private val accountsRetriever: AccountProvider2,
    val pushServiceHelper: PushChannelHelper,
    eventReporter: EventReporter,
    private val feature: FeatureFlags,
) : UseCase(eventReporter) {

    override val isEnabled: Boolean
        get() = feature.isReportEnabled

    /** One snapshot per stored account row; a row whose user info can't be read has no type. */
    internal fun getAccountSnapshots(): List<Account> = accountsRetriever.fetchAccount().accounts.map { row ->
        val info = row.toAccountInfo()
        Account(
            uid = row.uidString.orEmpty(),
            type = info?.accountType()?.toString(),
            environment = info?.uid?.environment?.toString(),
            locationId = info?.locationId,
            hasUserInfo = row.userInfoBody != null,
            hasStash = row.stashBody != null,
            hasToken = row.masterTokenValue != null,
            stashKeys = info?.stash?.storage?.keys ?: emptySet<String>(),
        )
    }

    /** The packages that provide an authenticator for the passport account type. */
    fun getAuthenticators(): List<String> = AccountManager.get(context).authenticatorTypes
        .filter { it.type == AndroidAccountManagerHelper.accountType }
        .map { it.packageName }

    /**
     * The installed applications that carry the sign-in SDK (they declare [META_DATA_VERSION] in
     * their manifest): their version, the SDK versions of the manifest and of their sign-in
     * provider (the provider of ApiService's authority), and a hash of their first signature.
     */
    internal fun getApplicationInfos(): List<Application> {
        val packageManager = context.packageManager
        @Suppress("DEPRECATION")
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { it.metaData?.containsKey(META_DATA_VERSION) == true }
            .map { info ->
                @Suppress("DEPRECATION")
                val packageInfo = packageManager.getPackageInfo(
                    info.packageName,
                    PackageManager.GET_SIGNATURES or PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
                )
                val provider = packageInfo.providers?.firstOrNull { it.authority == ApiService.authority(info.packageName) }
                @Suppress("DEPRECATION")
                val signature = packageInfo.signatures?.firstOrNull()?.toCharsString()
                Application(
                    appId = info.packageName,
                    version = packageInfo.versionName.orEmpty(),
                    amManifestVersion = AccountParams(versionOf(info.metaData)),
                    amProviderVersion = AccountParams(versionOf(provider?.metaData)),
                    signatureInfo = signature?.let { HashUtils.sha256Base64(it) }.orEmpty(),
                )
            }
    }

    /** Sends [eventName] with one parameter per entry of [value], nested maps and lists as JSON. */
    fun reportEvent(eventName: Event, value: Map<String, Any?>) =
        reportAll(eventName, value.map { (name, v) -> ReportPair(name, JSONObject.wrap(v)?.toString() ?: "null") })

    companion object {
        /** The manifest meta-data under which an application (or its provider) declares the SDK's version. */
        internal const val META_DATA_VERSION = "com.yandex.passport.VERSION"

        /** A meta-data version may be written as a number or a string. */
        private fun versionOf(metaData: Bundle?): String? = metaData?.get(META_DATA_VERSION)?.toString()

        internal fun applicationToMap(application: Application): Map<String, Any?> = mapOf(
            "version" to application.version,
            "am_manifest_version" to application.amManifestVersion.toReportValue(),
            "am_provider_version" to application.amProviderVersion.toReportValue(),
            "signature_info" to application.signatureInfo,
        )

        internal fun accountToMap(account: Account): Map<String, Any?> = mapOf(
            "type" to account.type,
            "environment" to account.environment,
            "location_id" to account.locationId,
            "has_user_info" to account.hasUserInfo,
            "has_stash" to account.hasStash,
            "has_token" to account.hasToken,
            "stash_keys" to account.stashKeys.toList(),
        )
    }
}
