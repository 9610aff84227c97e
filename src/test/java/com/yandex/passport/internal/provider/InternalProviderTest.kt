package com.yandex.passport.internal.provider

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.methods.performer.CurrentAccountPerformer
import com.yandex.passport.internal.methods.performer.DiaryUploadPerformer
import com.yandex.passport.internal.methods.performer.GetClientTokenPerformer
import com.yandex.passport.internal.network.backend.requests.DiaryUploadRequest
import com.yandex.passport.internal.report.diary.DiaryErrorReporter
import com.yandex.passport.internal.report.diary.DiaryRepository
import com.yandex.passport.internal.report.diary.DiaryUploader
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.common.Clock
import androidx.room.Room
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.methods.performer.PerformerContainer
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import exceptions.PassportExceptionConverter
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

/** The app's API object reaches the SDK's store through the SDK's provider and its performers. */
@RunWith(RobolectricTestRunner::class)
class InternalProviderTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server).apply {
        masterTokens["mt-5"] = 5L
        clients["team-client"] = "team-secret"
    }
    private val core = SdkCore(server)

    private val diary = Room.inMemoryDatabaseBuilder(core.context, PassportDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun stop() {
        diary.close()
        server.stop()
    }

    /** The process-wide component as far as it is built: here only its performers are read. */
    private fun api(): PassportApiImpl {
        val properties = PassportProperties2(
            core.context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to Credentials3("team-client", "team-secret")),
        )
        val database = DatabaseHelper(core.context)
        val request = TransformedRequest(core.dispatchers, core.call, core.networkReporter, TransformedRequestFactory(core.requests, core.query))
        val useCase = GetClientTokenUseCase(
            core.dispatchers, properties, database.clientTokenDao, AccountManagerDatabaseHelper(core.context), core.updater,
            core.eventReporter, request, database, PushSubscriptionScheduler(core.scopes.global) {}, core.authReporter,
        )
        val container = PerformerContainer(
            DiaryUploadPerformer(
                DiaryUploader(
                    core.dispatchers, FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0))), DiaryRepository(diary.getDiaryEventDao()), Clock(),
                    DiaryErrorReporter(core.reporter), diary.getDiaryDao(),
                    DiaryUploadRequest(core.dispatchers, core.call, core.networkReporter, DiaryUploadRequest.Factory(core.requests, core.query)),
                ),
            ),
            CurrentAccountPerformer(CurrentAccountProvider(core.accountStorage, core.retriever, properties)),
            GetClientTokenPerformer(core.retriever, useCase, PassportExceptionConverter()),
        )
        PassportDi.setComponent(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, _ ->
                if (method.name == "getMethodPerformDispatcher") container else throw UnsupportedOperationException(method.name)
            } as PassportProcessGlobalComponent,
        )
        Robolectric.setupContentProvider(InternalProvider::class.java, ApiService.authority(core.context.packageName))
        return PassportApiImpl(core.context)
    }

    @Test
    fun tokenOfTheStoredAccountComesThroughTheProvider() = runBlocking {
        val account = core.signIn(5L, "mt-5")

        val token = api().getToken(account.uid).getOrThrow()

        assertEquals(SignInStub.clientToken(5L, "team-client"), token.value)
        assertEquals(listOf("POST /1/token"), server.requests)
    }

    @Test
    fun tokenOfAnAccountNotStoredFailsWithTheSdkException() = runBlocking {
        core.signIn(5L, "mt-5")

        val result = api().getToken(Uid2.create(Environment2.TEAM_PRODUCTION, 6L))

        assertTrue(result.exceptionOrNull().toString(), result.exceptionOrNull() is AccountNotFoundException)
        assertTrue(server.requests.isEmpty())
    }
}
