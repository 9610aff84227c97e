/*
 * Checks that LinkageCandidateFinder pairs a portal account with a phonish one in both directions.
 * Asked about either uid, it returns the other account as the candidate.
 */
package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.SdkCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LinkageCandidateFinderTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    @Test
    fun aPortalAccountAndAPhonishOneAreEachOthersCandidates() {
        val portal = core.signIn(1, "mt-1")
        val phonish = core.signIn(2, "mt-2", aliasType = 10)
        // The finder is built after both sign-ins and reads the accounts through SdkCore's shared
        // retriever.
        val finder = LinkageCandidateFinder(core.retriever, Clock())

        // If no candidate is found, !! fails the test with NullPointerException.
        assertEquals(phonish.uid, finder.accountInfo(portal.uid)!!.account.uid)
        assertEquals(portal.uid, finder.accountInfo(phonish.uid)!!.account.uid)
    }
}
