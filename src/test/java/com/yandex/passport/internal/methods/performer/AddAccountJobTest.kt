package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.common.Clock
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.methods.AddAccountMethod
import com.yandex.passport.internal.network.backend.requests.ClockAwareResponseParser
import com.yandex.passport.internal.network.backend.requests.DisableAuthResultTransformer
import com.yandex.passport.internal.network.backend.requests.RequestFactory5
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2
import com.yandex.passport.internal.report.reporters.AccountEventReporter
import com.yandex.passport.internal.rotation.MasterTokenRotationUseCase
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase
import exceptions.PassportExceptionConverter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddAccountJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-41"] = 41L
        logins[41L] = "lena"
    }
    private val core = SdkCore(server)
    private val language = object : LanguageProvider {
        override val lang = "en"
        override val defaultLocale: Locale = Locale.ENGLISH
    }
    private val accountInfo = GetAccountInfoUseCase(
        core.dispatchers,
        UsingMasterTokenRequest2(
            core.dispatchers, core.call, core.networkReporter, ClockAwareResponseParser(Clock()), DisableAuthResultTransformer(),
            RequestFactory5(core.requests, core.query), UsingMasterTokenRequestUseCase(core.dispatchers),
        ),
        core.retriever, FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0))),
        core.rotation(),
    )
    private val performer = AuthorizeByMasterTokenPerformer(
        AuthorizeByMasterTokenUseCase(
            core.dispatchers,
            GetMegaUserInfoUseCase(core.dispatchers, accountInfo, core.authReporter, DatabaseHelper(core.context), language),
            core.saver,
        ),
        PassportExceptionConverter(),
    )

    @After
    fun stop() = server.stop()

    @Test
    fun masterTokenAddsItsAccount() {
        val account = performer.perform(AddAccountMethod(Environment2.TEAM_PRODUCTION, "mt-41", emptyList())).getOrThrow()

        assertEquals(41L, account.uid.value)
        val stored = core.retriever.fetchAccount().getAccountByUid(account.uid)!!
        assertEquals("lena", stored.name)
        assertEquals("mt-41", stored.masterToken.value)
    }

    @Test
    fun dashTokenCountsAsNoTokenAndAddsNothing() {
        val result = performer.perform(AddAccountMethod(Environment2.TEAM_PRODUCTION, "-", emptyList()))

        assertTrue(result.exceptionOrNull().toString(), result.exceptionOrNull() is PassportErrorException)
        assertTrue(core.retriever.fetchAccount().accounts.isEmpty())
    }
}
