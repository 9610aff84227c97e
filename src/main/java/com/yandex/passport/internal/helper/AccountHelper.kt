package com.yandex.passport.internal.helper

import android.content.Context
import android.net.Uri
import com.yandex.passport.R
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.readBackendJson
import com.yandex.passport.internal.network.requester.PasswordAuthRequest

/**
 * The authorization-in-track helper (AcceptAuthInTrack): a signed-in account accepts the sign-in
 * that a magic link / QR code URL names by its track id and secret, committing it with the
 * account's master token.
 */
internal class AccountHelper(
    private val context: Context,
    private val clientChooser: ClientChooser,
    private val accountsRetriever: AccountProvider2,
) {
    /** Commits the track of [url] for the account [uid]; true when the backend answers "ok". */
    fun verifyUrl(uid: Uid2, url: String): Boolean {
        val account = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        val uri = Uri.parse(url)
        val trackId = uri.getQueryParameter("track_id") ?: return false
        val secret = uri.getQueryParameter("secret") ?: return false
        val client = clientChooser.getBackendClient(uid.environment)
        val appIdentity = client.appIdentity as AppIdentity
        val analyticalData = client.analyticsHelper.buildAnalyticalData(appIdentity.packageName, appIdentity.appName)
        val request = PasswordAuthRequest(
            account.masterToken.getNonNullValue(), analyticalData, trackId,
            context.getString(R.string.passport_ui_language), secret,
        )
        return client.execute(client.requestCreator.create { request(it!!) }) { readBackendJson(it).optString("status") == "ok" }
    }
}
