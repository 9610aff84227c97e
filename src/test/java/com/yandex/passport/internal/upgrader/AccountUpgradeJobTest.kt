/*
 * Checks how GetAccountUpgradeStatus answers over time. An actual check asks the stub server,
 * while a cached check returns the stored status. A decline turns NEEDED into SKIPPED, and the
 * success use case stores NOT_NEEDED. The stub marks the staff uid as recommended for completion
 * before sign-in, so the account starts out needing the upgrade.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.AccountUpgradeRefuseRequest
import com.yandex.passport.internal.methods.GetAccountUpgradeStatusMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.SdkSignIn

/** The upgrade status through the process component's performers, for an account signed in through the SDK whose completion the service recommends. */
@RunWith(RobolectricTestRunner::class)
class AccountUpgradeJobTest {
    private val server = StubServer.start()
    /**
     * This must run before signIn on the next line, because the recommendation has to be in place
     * when the account is signed in.
     */
    private val sdk = SdkSignIn(server).apply { stub.completionRecommended += SdkSignIn.STAFF.value }
    private val uid = sdk.signIn(SdkSignIn.STAFF)
    private val component = PassportDi.getPassportProcessGlobalComponent()
    private val performer = component.getMethodPerformDispatcher().getAccountUpgradeStatus

    @After
    fun stop() = server.stop()

    /**
     * Returns the performer's Result, so the tests read either the status or the error.
     */
    private fun status(uid: Uid2, state: UpgradeState) = performer.perform(GetAccountUpgradeStatusMethod(uid, state))

    @Test
    fun recommendedUpgradeIsNeededThenPostponedThenMarkedNotNeeded() = runBlocking {
        assertEquals(UpgradeStatus.NEEDED, status(uid, UpgradeState.ACTUAL).getOrThrow())
        // Declining turns the next actual check from NEEDED into SKIPPED.
        component.getMethodPerformDispatcher().onAccountUpgradeDeclined.perform(AccountUpgradeRefuseRequest(uid)).getOrThrow()
        assertEquals(UpgradeStatus.SKIPPED, status(uid, UpgradeState.ACTUAL).getOrThrow())

        // The success use case alone makes even a cached check report NOT_NEEDED.
        component.getAccountUpgradeSuccessUseCase()(uid).getOrThrow()
        assertEquals(UpgradeStatus.NOT_NEEDED, status(uid, UpgradeState.CACHED).getOrThrow())
    }

    @Test
    fun cachedStatusIsTheStoredOneUntilAnActualCheckAndAnUnknownAccountFails() {
        assertEquals(UpgradeStatus.NEEDED, status(uid, UpgradeState.CACHED).getOrThrow())
        // The server stops recommending completion, but a cached check keeps returning the stored
        // NEEDED until an actual check refreshes it.
        sdk.stub.completionRecommended -= uid.value

        assertEquals(UpgradeStatus.NEEDED, status(uid, UpgradeState.CACHED).getOrThrow())
        assertEquals(UpgradeStatus.NOT_NEEDED, status(uid, UpgradeState.ACTUAL).getOrThrow())
        assertEquals(UpgradeStatus.NOT_NEEDED, status(uid, UpgradeState.CACHED).getOrThrow())
        // A uid with no stored account fails with AccountNotFoundException rather than returning a
        // status.
        assertTrue(status(Uid2.create(Environment2.PRODUCTION, 77L), UpgradeState.CACHED).exceptionOrNull() is AccountNotFoundException)
    }
}
