package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.UpgradeStatus
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.methods.GetAccountUpgradeStatusMethod
import com.yandex.passport.internal.methods.performer.UpgradeStatusPerformer
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequestFactory
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountUpgradeJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-9"] = 9L
        completionRecommended += 9L
    }
    private val core = SdkCore(server)
    private val writer = UpgradeStatusWriter(core.updater, Clock2())
    private val gate = ReporterFeatureGate(core.reporter, core.feature)
    private val statusUseCase = AccountUpgradeStatusUseCase(
        core.dispatchers, core.retriever,
        UsingMasterTokenRequest(core.dispatchers, core.call, core.networkReporter, UsingMasterTokenRequestFactory(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers)),
        object : com.yandex.passport.common.ui.lang.LanguageProvider {
            override val lang = "en"
            override val defaultLocale = java.util.Locale.ENGLISH
        },
        writer, gate,
    )

    @After
    fun stop() = server.stop()

    @Test
    fun recommendedUpgradeIsStoredThenPostponedThenMarkedNotNeeded() = runBlocking {
        val uid = core.signIn(9L, "mt-9").uid

        assertEquals(UpgradeStatus.NEEDED, statusUseCase(UpgradeParams(uid, 1)).getOrThrow())
        assertEquals(UpgradeStatus.NEEDED.ordinal.toString(), core.retriever.fetchAccount()[uid]!!.stash[StashKey.UPGRADE_STATUS])

        PostponeAccountUpgradeUseCase(core.dispatchers, core.retriever, writer, gate)(uid).getOrThrow()
        assertNotNull(core.retriever.fetchAccount()[uid]!!.completionPostponedAt)
        assertEquals(UpgradeStatus.SKIPPED, statusUseCase(UpgradeParams(uid, 1)).getOrThrow())

        MarkUpgradeNotNeededUseCase(core.dispatchers, writer, core.retriever)(uid).getOrThrow()
        assertEquals(UpgradeStatus.NOT_NEEDED.ordinal.toString(), core.retriever.fetchAccount()[uid]!!.stash[StashKey.UPGRADE_STATUS])
    }

    @Test
    fun performerReadsTheStoredStatusWhenCachedAndAsksTheBackendWhenActual() = runBlocking {
        val uid = core.signIn(9L, "mt-9").uid
        val performer = UpgradeStatusPerformer(core.retriever, statusUseCase, gate)

        assertEquals(UpgradeStatus.NEEDED, performer.perform(GetAccountUpgradeStatusMethod(uid, UpgradeState.CACHED)).getOrThrow())
        signIn.completionRecommended -= 9L
        assertEquals(UpgradeStatus.NEEDED, performer.perform(GetAccountUpgradeStatusMethod(uid, UpgradeState.CACHED)).getOrThrow())
        assertEquals(UpgradeStatus.NOT_NEEDED, performer.perform(GetAccountUpgradeStatusMethod(uid, UpgradeState.ACTUAL)).getOrThrow())
        assertEquals(UpgradeStatus.NOT_NEEDED, performer.perform(GetAccountUpgradeStatusMethod(uid, UpgradeState.CACHED)).getOrThrow())

        val unknown = Uid2.create(Environment2.PRODUCTION, 77L)
        assertTrue(performer.perform(GetAccountUpgradeStatusMethod(unknown, UpgradeState.CACHED)).exceptionOrNull() is AccountNotFoundException)
    }
}
