package com.yandex.passport.internal.report.reporters

import android.accounts.AccountManager
import android.content.Context
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.push.PushChannelHelper
import com.yandex.passport.internal.report.Event
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportPair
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

    /** Sends [eventName] with one parameter per entry of [value], nested maps and lists as JSON. */
    fun reportEvent(eventName: Event, value: Map<String, Any?>) =
        reportAll(eventName, value.map { (name, v) -> ReportPair(name, JSONObject.wrap(v)?.toString() ?: "null") })

    companion object {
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
