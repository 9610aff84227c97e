/*
 * Checks AccountLinker against the stub sign-in server. Linking a phonish account (signed in with
 * aliasType 10) to a portal one makes the server record the phonish uid linked to the portal uid.
 * A master token the server does not know makes link throw NoMasterTokenException, clears that
 * token locally and records no link.
 */
package com.yandex.passport.internal.core.linkage

import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.core.accounts.SdkCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountLinkerTest {
    private val server = StubServer.start()
    /**
     * The server accepts only mt-1 and mt-2; the second test's mt-stale is not among them.
     */
    private val signIn = SignInStub.install(server).apply { masterTokens["mt-1"] = 1L; masterTokens["mt-2"] = 2L }
    private val core = SdkCore(server)
    /**
     * The linker gets clientChooser's team-environment client, the same environment signIn stores
     * accounts in.
     */
    private val linker = AccountLinker(core.retriever, core.updater, core.clientChooser())

    @After
    fun stop() = server.stop()

    @Test
    fun aPhonishAccountIsLinkedToTheOtherAsTheProviderSide() {
        val phonish = core.signIn(1, "mt-1", aliasType = 10)
        val portal = core.signIn(2, "mt-2")

        linker.link(phonish.uid, portal.uid)

        // The key is the phonish uid and the value is the portal uid, even though the phonish uid
        // was passed first.
        assertEquals(mapOf(1L to 2L), signIn.links)
    }

    @Test
    fun aProviderTokenTheServiceRejectsIsDroppedFromItsAccount() {
        val portal = core.signIn(2, "mt-2")
        val phonish = core.signIn(3, "mt-stale", aliasType = 10)

        // Here the phonish account is the second argument, and its unknown token is the one that
        // fails.
        val error = assertThrows(NoMasterTokenException::class.java) { linker.link(portal.uid, phonish.uid) }

        assertEquals(NoMasterTokenException(phonish.uid).message, error.message)
        // The account itself stays stored, and only its master token value becomes null.
        assertNull(core.retriever.fetchAccount().getAccountByUid(phonish.uid)!!.masterToken.value)
        assertEquals(emptyMap<Long, Long>(), signIn.links)
    }
}
