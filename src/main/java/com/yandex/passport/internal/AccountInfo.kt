package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.account.PassportAccountImpl
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash
import com.yandex.passport.internal.stash.StashKey
import kotlinx.parcelize.Parcelize

/**
 * A signed-in account as the SDK stores it: the Android account it lives under, its master token
 * and the user info last received for it.
 */
@Parcelize
class AccountInfo(
    @JvmField val uid: Uid2,
    @JvmField val androidAccount: Account,
    @JvmField val masterToken: MasterToken,
    @JvmField val userInfo: UserInfo,
    @JvmField val stash: Stash = Stash(emptyMap()),
) : ParcelableAccount {

    override fun getUid(): Uid2 = uid

    override fun getMasterToken(): MasterToken = masterToken

    override fun getAccountName(): String = name

    /** The same account with other data kept with it (stash cells, a new token or user info). */
    fun copy(masterToken: MasterToken = this.masterToken, userInfo: UserInfo = this.userInfo, additionalData: Stash = stash) =
        AccountInfo(uid, androidAccount, masterToken, userInfo, additionalData)

    val locationId: Long? get() = userInfo.locationId

    /** When the user last postponed the account upgrade (epoch millis), if ever. */
    val completionPostponedAt: Long? get() = stash[StashKey.UPGRADE_POSTPONED_AT]?.toLongOrNull()

    /** The upgrade postponement under the name the account info use case reads. */
    val timestamp: Long? get() = completionPostponedAt

    /** Restricted accounts are not offered as the current one; this version stores no restriction. */
    fun restrictionCode(): Long = 0L

    val name: String get() = androidAccount.name

    val uidValue: Long get() = uid.value

    override fun uidValue(): Long = uid.value

    val token: String? get() = masterToken.value

    val displayName: String get() = userInfo.displayName

    val avatarUrl: String? get() = userInfo.avatarUrl

    fun avatarUrl(): String? = userInfo.avatarUrl

    fun primaryDisplayName(): String = userInfo.displayName

    /** The login or e-mail under the name, when the account has one. */
    fun secondaryDisplayName(): String? = userInfo.displayLogin ?: userInfo.nativeDefaultEmail

    fun socialProvider(): String? = userInfo.socialProviderCode

    fun accountType(): AccountType = AccountType.fromAliasType(userInfo.primaryAliasType)

    fun toAccount(): PassportAccountImpl = PassportAccountImpl(
        uid, primaryDisplayName(), secondaryDisplayName(), avatarUrl, userInfo.nativeDefaultEmail, androidAccount,
    )

    override fun equals(other: Any?): Boolean = other is AccountInfo && other.uid == uid

    override fun hashCode(): Int = uid.hashCode()

    override fun toString(): String = "AccountInfo(uid=$uid, name=$name)"
}
