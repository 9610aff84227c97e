/*
 * Checks how BouncerAccountsSorter orders common accounts together with their child accounts.
 * Common accounts are sorted by name. Each one is followed by the children listed under its name
 * in the map, and those children are sorted by name as well. The sorter runs on
 * Dispatchers.Unconfined, so the call finishes inside runBlocking.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BouncerAccountsSorterTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)

    @After
    fun stop() = server.stop()

    /**
     * Builds a ChildAccount with a TEAM_PRODUCTION uid, parent name parent, and name passed in two
     * positions; the other fields are fixed.
     */
    private fun child(uid: Long, parent: String, name: String) =
        ChildAccount(Uid2.create(Environment2.TEAM_PRODUCTION, uid), parent, true, false, "c$uid", name, name, null)

    @Test
    fun parentsAreOrderedByNameAndEachIsFollowedByItsOwnChildren() = runBlocking {
        // bob is listed first and has the larger uid, so neither input order nor uid order would
        // produce the expected result.
        val bob = CommonAccount(core.signIn(12L, "mt-12", "bob"), emptyList())
        val alice = CommonAccount(core.signIn(11L, "mt-11", "alice"), emptyList())
        val zoe = child(31L, "bob", "Zoe")
        val ann = child(32L, "bob", "Ann")

        val sorted = BouncerAccountsSorter(Dispatchers.Unconfined)(
            AccountsParams(listOf(bob, alice), mapOf("bob" to listOf(zoe, ann)))
        ).getOrThrow()

        // Worked order: alice comes before bob by name, and bob's children Zoe and Ann follow bob
        // as Ann, then Zoe.
        assertEquals(listOf(alice, bob, ann, zoe), sorted)
    }
}
