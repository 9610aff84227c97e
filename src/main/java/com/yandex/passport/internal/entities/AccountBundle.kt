package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize

/**
 * The filter of the accounts a sign-in may offer: the primary environment, an optional second
 * (team) environment, the account kinds it takes as flags and the partitions.
 */
@Parcelize
data class AccountBundle(
    val primaryEnvironment: Environment2,
    val secondaryEnvironment: Environment2?,
    val flags: FlagSet,
    val options: Partitions,
) : Parcelable {

    val partitions: Partitions get() = options

    fun flagValue(): Int = flags.value

    fun includes(flag: Enum<*>): Boolean = flags.has(flag)

    /**
     * The [accounts] this filter takes: of one of its environments, of a kind it includes and,
     * when the filter names partitions, sharing one with it.
     */
    fun filter(accounts: List<AccountInfo>): List<AccountInfo> = accounts.filter { account ->
        val environment = account.uid.environment
        (environment == primaryEnvironment || environment == secondaryEnvironment) &&
            includes(account.accountType()) &&
            (options.partitions.isEmpty() || account.userInfo.partitions.hasCommonPartition(options))
    }
}
