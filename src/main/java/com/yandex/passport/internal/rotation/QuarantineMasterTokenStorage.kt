package com.yandex.passport.internal.rotation

import android.content.Context
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.report.reporters.AccountEventReporter

/**
 * Master tokens set aside to be revoked later (a rotated account's old token), by the uid of
 * their account, in their own preferences file.
 */
internal class QuarantineMasterTokenStorage(
    context: Context,
    private val reporter: AccountEventReporter,
) {
    private val preferences = context.applicationContext.getSharedPreferences("quarantine_master_token_shared_pref", 0)

    /** Every quarantined token with its account's uid; entries whose uid can't be read are skipped. */
    fun getAll(): Map<Uid2, MasterToken> =
        preferences.all.mapNotNull { (key, value) ->
            val uid = Uid2.parse(key) ?: return@mapNotNull null
            (value as? String)?.let { uid to MasterToken(it) }
        }.toMap()

    /** Sets the account's old token aside; a later one for the same account replaces it. */
    fun put(uid: Uid2, masterToken: MasterToken) {
        preferences.edit().putString(uid.toSerializedString(), masterToken.value).apply()
    }

    fun remove(uid: Uid2) {
        preferences.edit().remove(uid.toSerializedString()).apply()
    }
}
