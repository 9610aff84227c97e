/*
 * Subscribes a stored account to pushes through PushSubscriptionUpdater, which gets its
 * GreatAgainPushSubscriptionManager from a lambda and uses the account storage. The manager is
 * built from four parts: properties with credentials for TEAM_PRODUCTION, a PushToken that yields
 * "push-token-1", the database-backed subscription reader, and a PushSubscribeRequest. Running the
 * updater twice must still send only one subscribe request. It must also leave the stub with uid
 * 13 mapped to the token and record a subscription version in account storage.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.GcmSubscriptionReader
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.properties.PassportProperties2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PushSubscriptionJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-13"] = 13L }
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun storedAccountIsSubscribedWithThePushTokenOnce() = runBlocking {
        val account = core.signIn(13L, "mt-13")
        val database = DatabaseHelper(core.context)
        val properties = PassportProperties2(core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("c", "s")))
        // The manager shares the database helper between the subscription reader and itself.
        val manager = GreatAgainPushSubscriptionManager(
            properties, PushToken(core.accountStorage, core.pushUnsubscribe()) { "push-token-1" }, core.retriever, GcmSubscriptionReader(database), database,
            PushSubscribeRequest(core.dispatchers, core.call, core.networkReporter, PushSubscribeRequest.Factory(core.requests, core.query)),
        )
        val updater = PushSubscriptionUpdater(core.dispatchers, core.accountStorage) { manager }

        updater(PushMasterAccount(account)).getOrThrow()
        // The second run is expected to skip the request, which the single POST below asserts.
        updater(PushMasterAccount(account)).getOrThrow()

        assertEquals(mapOf(13L to "push-token-1"), signIn.pushSubscriptions)
        assertEquals(listOf("POST /1/bundle/push/subscribe/"), server.requests)
        // The account storage keeps the version string it subscribed with, and it is read back
        // here after both runs.
        assertEquals("7.43.4", core.accountStorage.pushSubscriptionVersion)
    }
}
