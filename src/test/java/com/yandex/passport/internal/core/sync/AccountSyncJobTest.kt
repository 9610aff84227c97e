package com.yandex.passport.internal.core.sync

import android.content.SyncResult
import android.os.Bundle
import com.yandex.passport.internal.di.PassportDi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.SdkSignIn

@RunWith(RobolectricTestRunner::class)
class AccountSyncJobTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)

    @After
    fun stop() = server.stop()

    /** A sync of a signed-in account (the component's sync adapter) stores the account's info as the service now gives it. */
    @Test
    fun syncStoresTheAccountsInfoAsTheServiceNowGivesIt() {
        val uid = sdk.signIn(SdkSignIn.STAFF)
        val component = PassportDi.getPassportProcessGlobalComponent()
        val account = component.getAccountsRetriever().fetchAccount()[uid]!!
        sdk.stub.logins[uid.value] = "renamed"
        val result = SyncResult()

        component.getSyncAdapter().onPerformSync(account.androidAccount, Bundle(), null, null, result)

        assertFalse(result.toString(), result.hasError())
        assertEquals("renamed", component.getAccountsRetriever().fetchAccount()[uid]!!.primaryDisplayName())
    }
}
