package com.yandex.passport.internal.account

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.properties.PassportProperties2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SetCurrentAccountTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun routedAccountBecomesCurrentAndStaysStored() {
        core.signIn(21L, "mt-21")
        val second = core.signIn(22L, "mt-22")
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        val manager = CurrentAccountProvider(core.accountStorage, core.retriever, properties)

        manager.setCurrent(second.uid)

        assertEquals(second, manager.currentAccount.value)
        assertEquals(second, CurrentAccountProvider(core.accountStorage, core.retriever, properties).findCurrentAccount())
    }
}
