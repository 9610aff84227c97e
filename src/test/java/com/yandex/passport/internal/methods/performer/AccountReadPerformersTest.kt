/*
 * Runs the account-reading performers against accounts saved through the SDK core's saver, with a
 * stub server standing behind the core. Each test stores accounts with store(), passes a method
 * request to one performer, and checks the returned Result. The cases cover lookup by normalized
 * login, a location id carried through the request's result handler, dropping a client token by
 * its value, and listing accounts filtered by environment.
 */
package com.yandex.passport.internal.methods.performer

import android.os.Bundle
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.bitflag.FlagSet
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountBundle
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.methods.DropClientTokenRequest
import com.yandex.passport.internal.methods.GetAccountsMethod
import com.yandex.passport.internal.methods.GetLocationIdMethod
import com.yandex.passport.internal.methods.GetUidByNormalizedLoginMethod
import com.yandex.passport.internal.methods.ParamFunctions
import com.yandex.passport.internal.methods.ParamKey
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountReadPerformersTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    /**
     * The uid, the Android account name and the master token all derive from uid. info is spliced
     * into the user-info JSON after the fixed fields, so it must be valid JSON members. The
     * environment defaults to TEAM_PRODUCTION.
     */
    private fun store(uid: Long, info: String, environment: Environment2 = Environment2.TEAM_PRODUCTION): AccountInfo = core.saver.save(
        AccountInfo(
            Uid2.create(environment, uid), android.accounts.Account("user$uid", AndroidAccountManagerHelper.accountType),
            MasterToken("mt-$uid"), UserInfo.createFromBody("""{"uid":$uid,"display_name":"User $uid","primary_alias_type":1,$info}""", null),
        )
    )

    @Test
    fun uidByNormalizedLoginComesFromTheStoredAccountsAndAnUnknownLoginFails() {
        store(21L, """"normalized_display_login":"alice"""")
        val bob = store(22L, """"normalized_display_login":"bob"""")
        val performer = AccountLookupPerformer(core.retriever)

        // The login goes into the bundle directly as a string under ParamKey.login.key.
        val found = performer.perform(GetUidByNormalizedLoginMethod(Bundle().apply { putString(ParamKey.login.key, "bob") }))
        val missing = performer.perform(GetUidByNormalizedLoginMethod(Bundle().apply { putString(ParamKey.login.key, "carol") }))

        assertEquals(bob.uid, found.getOrThrow())
        // An unmatched login comes back as a failed Result holding AccountNotFoundException, not
        // as a thrown exception.
        assertTrue(missing.exceptionOrNull() is AccountNotFoundException)
    }

    @Test
    fun locationIdReachesTheCallerThroughTheResultParam() {
        val account = store(23L, """"location_id":213""")
        val request = GetLocationIdMethod(Bundle().apply { ParamFunctions.uid.write(this, account.uid) })

        val reply = Bundle()
        // The same resultHandler writes the performer's value into the reply and parses it back.
        // The numeric location_id 213 returns as the string "213".
        request.resultHandler.write(reply, GetAccountPerformer(core.retriever).perform(request).getOrThrow())

        assertEquals("213", request.resultHandler.parse(reply))
    }

    @Test
    fun droppingATokenByValueDropsOnlyTheAccountHoldingIt() {
        // Both accounts get tokens under the same client id "client", so only the token value
        // tells them apart.
        val first = store(24L, """"normalized_display_login":"first"""")
        val second = store(25L, """"normalized_display_login":"second"""")
        val database = DatabaseHelper(core.context)
        database.clientTokenDao.saveClientToken(first.uid, ClientToken("token-24", "client"))
        database.clientTokenDao.saveClientToken(second.uid, ClientToken("token-25", "client"))
        val remover = ClientTokenRemover(
            database, AccountManagerDatabaseHelper(core.context), core.eventReporter, core.pushSubscriptions(), core.retriever,
        )

        // Only the token value is given, and the remover must find which account holds it.
        ClientTokenDroppingPerformer(remover).perform(DropClientTokenRequest("token-25")).getOrThrow()

        assertNotNull(database.clientTokenDao.getClientToken(first.uid, "client"))
        assertNull(database.clientTokenDao.getClientToken(second.uid, "client"))
    }

    @Test
    fun accountsListKeepsOnlyTheFilterEnvironments() {
        val team = store(26L, """"normalized_display_login":"team"""")
        store(27L, """"normalized_display_login":"public"""", Environment2.PRODUCTION)
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        // The filter names only TEAM_PRODUCTION, so account 27, stored in PRODUCTION, must be left
        // out.
        val filter = AccountBundle(Environment2.TEAM_PRODUCTION, null, FlagSet(0), Partitions.createDefault())

        val accounts = GetAccountsPerformer(core.retriever, properties).perform(GetAccountsMethod(filter)).getOrThrow()

        assertEquals(listOf(team.uid), accounts.map { it.uid })
    }
}
