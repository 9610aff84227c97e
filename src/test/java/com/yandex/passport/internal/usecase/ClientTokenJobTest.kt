/*
 * Checks client-token caching through the public API. PassportApiImpl runs over the process-wide
 * DI component, and SdkSignIn signs a staff account in against a stub server. The test empties the
 * local token store and the server's request log before the calls. The single recorded request can
 * therefore only come from the first getToken.
 */
package com.yandex.passport.internal.usecase

import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.impl.PassportApiImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer
import testing.SdkSignIn

@RunWith(RobolectricTestRunner::class)
class ClientTokenJobTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)

    @After
    fun stop() = server.stop()

    /** Through the API and the SDK's provider: a token not in the local store comes from the service once, then from the store. */
    @Test
    fun tokenOfAStoredAccountComesFromTheServiceOnceThenFromTheLocalStore() = runBlocking {
        val uid = sdk.signIn(SdkSignIn.STAFF)
        // Drops any token stored during sign-in, so the first call has to reach the service.
        PassportDi.getPassportProcessGlobalComponent().getDatabaseHelper().clientTokenDao.dropClientToken(uid)
        server.requests.clear()
        val api = PassportApiImpl(ApplicationProvider.getApplicationContext())

        val first = api.getToken(uid).getOrThrow()
        val second = api.getToken(uid).getOrThrow()

        assertEquals(SignInStub.clientToken(uid.value, SdkSignIn.clientId), first.value)
        assertEquals(first, second)
        // Across both calls there was exactly one POST to /1/token, so the second answer came from
        // the local store.
        assertEquals(listOf("POST /1/token"), server.requests)
    }
}
