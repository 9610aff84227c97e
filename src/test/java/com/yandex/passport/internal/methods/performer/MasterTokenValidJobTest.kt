/*
 * Checks MasterTokenTombstonePerformer, which looks up the stored account for a uid and asks an
 * AppIdStorage about its master token. The storage here is a fake that records every value passed
 * to isAppAbsent, so each test can see whether the check was made and with which token.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.methods.MasterTokenValidMethod
import com.yandex.passport.internal.network.backend.AppIdStorage
import com.yandex.passport.internal.report.reporters.ReportEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MasterTokenValidJobTest {
    private val server = StubServer.start()
    private val core = SdkCore(server)
    private val asked = mutableListOf<String?>()
    private val tombstones = object : AppIdStorage {
        override suspend fun addAppId(s: String?) = Unit
        override suspend fun removeAppIds(s: String?) = Unit
        // MutableList.add returns true, so this fake always answers true while logging the token;
        // that true is the answer the first test asserts.
        override suspend fun isAppAbsent(s: String?): Boolean = asked.add(s)
    }
    /**
     * The performer reads accounts through core.retriever, so accounts stored with core.signIn are
     * the ones it sees.
     */
    private val performer = MasterTokenTombstonePerformer(core.retriever, tombstones)

    @After
    fun stop() = server.stop()

    @Test
    fun storedTokenIsCheckedAgainstTheTombstones() {
        core.signIn(5L, "mt-5")

        val answer = performer.perform(MasterTokenValidMethod(Uid2.create(Environment2.TEAM_PRODUCTION, 5L))).getOrThrow()

        assertTrue(answer)
        assertEquals(listOf("mt-5"), asked)
    }

    @Test
    fun invalidatedTokenFailsAsNoMasterToken() {
        // signIn stores uid 6 with mt-6, and that account is handed straight to
        // invalidateMasterToken along with a report event.
        core.updater.invalidateMasterToken(core.signIn(6L, "mt-6"), ReportEvent.GET_CODE_BY_UID_PERFORMER)

        // Read as the provider reads a performer: its value or what it failed with.
        val error = runCatching { performer.perform(MasterTokenValidMethod(Uid2.create(Environment2.TEAM_PRODUCTION, 6L))).getOrThrow() }
            .exceptionOrNull()

        assertTrue(error.toString(), error is NoMasterTokenException)
        // Nothing was recorded, so the performer failed on the invalidated token before consulting
        // the tombstone storage.
        assertTrue(asked.isEmpty())
    }
}
