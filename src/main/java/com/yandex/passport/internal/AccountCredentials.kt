package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import kotlinx.serialization.json.Json

/**
 * One account as it is kept under Android's AccountManager: the account's name, its master token
 * and the user data stored with it (uid, user info and its meta, stash).
 */
data class AccountCredentials(
    val name: String,
    val masterTokenValue: String?,
    val uidString: String?,
    val userInfoBody: String?,
    val userInfoMeta: String?,
    val stashBody: String?,
) {
    val account: Account get() = Account(name, AndroidAccountManagerHelper.accountType)

    /** The account as the SDK works with it; null for a row without a uid or user info. */
    fun toAccountInfo(): AccountInfo? {
        val uid = uidString?.let { Uid2.parse(it) } ?: return null
        val body = userInfoBody ?: return null
        val userInfo = runCatching { UserInfo.createFromBody(body, userInfoMeta) }.getOrNull() ?: return null
        return AccountInfo(uid, account, MasterToken(masterTokenValue), userInfo, Stash.deserialize(stashBody))
    }

    companion object {
        fun of(account: AccountInfo): AccountCredentials {
            val userInfo = account.userInfo
            return AccountCredentials(
                account.name,
                account.masterToken.value,
                account.uid.toSerializedString(),
                userInfo.body ?: Json.encodeToString(UserInfo.serializer(), userInfo),
                UserInfo.buildETag(userInfo.retrievalTime.millis, userInfo.eTag),
                account.stash.serialize(),
            )
        }
    }
}
