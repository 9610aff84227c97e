package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.response.AccountWithUserInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SaveAccountJobTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun aSignInIsStoredWithItsMasterTokenAndClientToken() = runBlocking {
        val database = DatabaseHelper(core.context)
        val userInfo = UserInfo.createFromBody("""{"uid":31,"display_name":"User 31","primary_alias_type":1}""", null)
        val result = AccountWithUserInfo(MasterToken("mt-31"), userInfo, ClientToken("ct-31", "team-client"))

        val saved = SaveAccountUseCase(core.dispatchers, core.saver, database, core.authReporter)(
            SaveAccountParams(Environment2.TEAM_PRODUCTION, result, analyticsFromValue = AnalyticsFromValue("login", "from")),
        ).getOrThrow()

        assertEquals(31L, saved.uid.value)
        assertEquals(MasterToken("mt-31"), core.retriever.fetchAccount().getAccountByUid(saved.uid)?.masterToken)
        assertEquals(ClientToken("ct-31", "team-client"), database.clientTokenDao.getClientToken(saved.uid, "team-client"))
    }
}
