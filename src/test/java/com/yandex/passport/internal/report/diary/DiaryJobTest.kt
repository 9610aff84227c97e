package com.yandex.passport.internal.report.diary

import androidx.core.os.bundleOf
import androidx.room.Room
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.SdkCore
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.methods.UploadDiaryMethod
import com.yandex.passport.internal.methods.performer.DiaryUploadPerformer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SignInStub
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DiaryJobTest {
    private val server = StubServer.start()
    private val signIn = SignInStub.install(server)
    private val core = SdkCore(server)
    private val database = Room.databaseBuilder(core.context, PassportDatabase::class.java, "passport-diary").allowMainThreadQueries().build()

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    @Test
    fun recordedMethodsAreReportedAsCountsOncePerPeriodThenCleared() = runBlocking {
        val errors = DiaryErrorReporter(core.reporter)
        val recorder = DiaryMethodRecorder(core.dispatchers, database.getDiaryDao(), errors)
        val clock = Clock()
        listOf("GetToken", "GetToken", "Logout").forEach { recorder.record(DiaryMethodEntity(it, false, clock.currentTimeMillis() - 1000)).getOrThrow() }
        val repository = DiaryRepository(database.getDiaryEventDao())
        val flags = FlagRepository(FlagsSource(), ExperimentsProvider(core.context.getSharedPreferences("exp", 0)))
        val diary = DiaryRecorder(flags, clock, recorder, DiaryArgumentsRecorder(clock, recorder), core.dispatchers)
        DiaryStartRecordingJob(null, 1, diary, bundleOf("uid" to 7L)).start()
        Thread.sleep(2)
        val uploader = DiaryUploader(core.dispatchers, flags, repository, clock, errors)
        val performer = DiaryUploadPerformer(uploader)

        performer.perform(UploadDiaryMethod.INSTANCE).getOrThrow()
        performer.perform(UploadDiaryMethod.INSTANCE).getOrThrow()

        assertEquals(listOf("dear_diary.methods", "dear_diary.params"), core.analytics.events)
        assertEquals(listOf("2", "1", "1"), listOf("GetToken", "Logout", "Login").map { core.analytics.attributes[0][it] })
        assertEquals("1", core.analytics.attributes[1]["Login.uid=7"])
        assertNull(repository.firstIssuedAt())
    }
}
