package util

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.stash.Stash

/**
 * The account a sign-in stores: its uid in [environment], the Android account named by the login
 * (by the uid where the account has no login), the master token, the user info and the stash.
 * [contextUid] is the account the sign-in was made from, when another account made it.
 */
fun createMasterAccount(
    environment: Environment2,
    masterToken: MasterToken,
    userInfo: UserInfo,
    additionalData: Stash,
    contextUid: Uid2?,
): AccountInfo {
    val name = userInfo.normalizedDisplayLogin ?: userInfo.displayLogin ?: userInfo.uidValue.toString()
    return AccountInfo(
        Uid2.create(environment, userInfo.uidValue),
        android.accounts.Account(name, AndroidAccountManagerHelper.accountType),
        masterToken,
        userInfo,
        additionalData,
    )
}
