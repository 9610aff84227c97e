/*
 * Stores an account's UpgradeStatus in its stash under StashKey.UPGRADE_STATUS as the enum ordinal
 * in text form. Reordering the UpgradeStatus constants therefore changes what already stored
 * values mean.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.stash.StashKey

internal class UpgradeStatusWriter(
    val accountsUpdater: AccountsUpdater,
    val clock: Clock2
) {
    fun writeStatus(account: AccountInfo, status: UpgradeStatus) {
        accountsUpdater.updateStash(
            account = account,
            values = arrayOf(Pair(StashKey.UPGRADE_STATUS, status.ordinal.toString())),
        )

    }
}
