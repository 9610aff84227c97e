package lookup

import android.accounts.Account
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.AccountInfo

/** The account stored under the given Android account, or else with the uid, or else with the name. */
internal fun List<AccountCredentials>.findByAccount(account: Account?, uid: Uid?, name: String?): AccountInfo? =
    firstOrNull { account != null && it.name == account.name }?.toAccountInfo() ?: findAccountInfo(uid, name)

/** The account with the uid (same value and environment), or else the one with the name. */
internal fun List<AccountCredentials>.findAccountInfo(uid: Uid?, name: String?): AccountInfo? {
    val infos = mapNotNull { it.toAccountInfo() }
    return infos.firstOrNull { uid != null && it.uid.value == uid.value && it.uid.accountEnvironment == uid.accountEnvironment }
        ?: infos.firstOrNull { name != null && it.name == name }
}
