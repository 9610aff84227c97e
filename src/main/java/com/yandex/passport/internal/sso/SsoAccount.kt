package com.yandex.passport.internal.sso

import android.os.Bundle
import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.entities.Uid2

/**
 * An account as apps sharing accounts exchange it: its last action ("ADD" or "DELETE") and when it
 * happened, and its credentials (none for a removed account).
 */
data class SsoAccount(
    val uid: Uid2,
    val lastAction: String,
    val timestamp: Long,
    val credentials: AccountCredentials?,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_UID, uid.toSerializedString())
        putString(KEY_LAST_ACTION, lastAction)
        putLong(KEY_TIMESTAMP, timestamp)
        credentials?.let {
            putString(KEY_NAME, it.name)
            putString(KEY_MASTER_TOKEN, it.masterTokenValue)
            putString(KEY_USER_INFO_BODY, it.userInfoBody)
            putString(KEY_USER_INFO_META, it.userInfoMeta)
            putString(KEY_STASH, it.stashBody)
        }
    }

    companion object {
        private const val KEY_ACCOUNTS = "sso-accounts"
        private const val KEY_UID = "uid"
        private const val KEY_LAST_ACTION = "last-action"
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_NAME = "name"
        private const val KEY_MASTER_TOKEN = "master-token"
        private const val KEY_USER_INFO_BODY = "user-info-body"
        private const val KEY_USER_INFO_META = "user-info-meta"
        private const val KEY_STASH = "stash"

        /** The account a bundle of [toBundle] holds; null when it has no valid uid. */
        fun from(bundle: Bundle): SsoAccount? {
            val uid = bundle.getString(KEY_UID)?.let { Uid2.parse(it) } ?: return null
            val name = bundle.getString(KEY_NAME)
            val credentials = name?.let {
                AccountCredentials(
                    it, bundle.getString(KEY_MASTER_TOKEN), uid.toSerializedString(), bundle.getString(KEY_USER_INFO_BODY),
                    bundle.getString(KEY_USER_INFO_META), bundle.getString(KEY_STASH)
                )
            }
            return SsoAccount(uid, bundle.getString(KEY_LAST_ACTION) ?: "ADD", bundle.getLong(KEY_TIMESTAMP), credentials)
        }

        /** The accounts a bundle of [List.toBundle] holds. */
        @Suppress("DEPRECATION")
        fun listFrom(bundle: Bundle?): List<SsoAccount> =
            bundle?.getParcelableArrayList<Bundle>(KEY_ACCOUNTS).orEmpty().mapNotNull { from(it) }

        internal fun bundleOf(accounts: List<SsoAccount>): Bundle =
            Bundle().apply { putParcelableArrayList(KEY_ACCOUNTS, ArrayList(accounts.map { it.toBundle() })) }
    }
}

fun List<SsoAccount>.toBundle(): Bundle = SsoAccount.bundleOf(this)

/** The account the credentials describe, null when they lack a uid or user info. */
val AccountCredentials.accountInfo: AccountInfo? get() = toAccountInfo()
