/*
 * Checks AccountBundle.filter over three master accounts that differ only in environment and
 * primary alias type. Only the account in the filter's environment whose kind the filter's flag
 * set allows passes through.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.AccountType
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.stash.Stash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.createMasterAccount

@RunWith(RobolectricTestRunner::class)
class AccountBundleTest {
    /**
     * The token, display name and uid all derive from uid, so each account is distinct. aliasType
     * sets the primary alias type that decides the account's kind.
     */
    private fun account(environment: Environment2, uid: Long, aliasType: Int) = createMasterAccount(
        environment, MasterToken("token$uid"), UserInfo(uidValue = uid, displayName = "user$uid", primaryAliasType = aliasType),
        Stash(emptyMap()), null,
    )

    @Test
    fun onlyAccountsOfTheFilteredEnvironmentAndKindPass() {
        val portal = account(Environment2.TEAM_PRODUCTION, 1, 1)
        val social = account(Environment2.TEAM_PRODUCTION, 2, 6)
        val otherEnvironment = account(Environment2.PRODUCTION, 3, 1)
        // Starting from FlagSet(0), only the PORTAL flag is set, so the kind check admits just one
        // kind of account.
        val filter = AccountBundle(
            Environment2.TEAM_PRODUCTION, null, FlagSet(0).apply { setFlag(AccountType.PORTAL, true) }, Partitions.createDefault()
        )

        // The account of the other kind and the one in PRODUCTION are both dropped.
        assertEquals(listOf(portal), filter.filter(listOf(portal, social, otherEnvironment)))
    }
}
