/*
 * Checks the method diary end to end: a stub server and a signed-in staff account back a real API
 * call, and the methods recorded for it are then uploaded through the diary upload performer. The
 * recorder's background jobs are joined before anything is read, so the upload sees the stored
 * call. The reporter's event count is taken first, so only events added by the upload are
 * compared. The upload runs twice and only one pair of events is expected. A final read of the DAO
 * confirms that nothing stayed stored.
 */
package com.yandex.passport.internal.report.diary

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.methods.UploadDiaryMethod
import io.appmetrica.analytics.AppMetricaYandex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.SdkSignIn

@RunWith(RobolectricTestRunner::class)
class DiaryJobTest {
    private val server = StubServer.start()
    private val sdk = SdkSignIn(server)

    @After
    fun stop() = server.stop()

    /** The methods that the API calls through the SDK's provider are recorded, uploaded once a period as counts, then cleared. */
    @Test
    fun providerMethodsAreReportedAsCountsOncePerPeriodThenCleared() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val uid = sdk.signIn(SdkSignIn.STAFF)
        PassportApiImpl(context).getCurrentAccount().getOrThrow()
        val container = PassportDi.getPassportProcessGlobalComponent().getMethodPerformDispatcher()
        // The recorder stores calls in child coroutines of its scope; joining them first makes
        // sure GetCurrentAccount is in the database before the upload reads it.
        container.diaryRecorder.coroutineScope.coroutineContext.job.children.toList().joinAll()
        val analytics = AppMetricaYandex.getReporter(context, "YOUR_APPMETRICA_API_KEY")
        // Events logged during sign-in are already in the reporter; the indices before and before
        // + 1 below address only what the upload adds.
        val before = analytics.events.size

        container.uploadDiaryPerformer.perform(UploadDiaryMethod.INSTANCE).getOrThrow()
        // The second upload must add no events, which shows the first one cleared what it sent.
        container.uploadDiaryPerformer.perform(UploadDiaryMethod.INSTANCE).getOrThrow()

        assertEquals(listOf("dear_diary.methods", "dear_diary.params"), analytics.events.drop(before))
        // The methods event holds one count per method name, here 1 each for SetCurrentAccount and
        // GetCurrentAccount.
        assertEquals(listOf("1", "1"), listOf("SetCurrentAccount", "GetCurrentAccount").map { analytics.attributes[before][it] })
        // The params event keys its counts by method and parameter value, so the uid returned by
        // the sign-in is part of the key.
        assertEquals("1", analytics.attributes[before + 1]["SetCurrentAccount.passport-uid=$uid"])
        // The DAO is read on the IO dispatcher; an empty result for the whole range 0 to
        // Long.MAX_VALUE proves the upload removed the stored stats.
        assertEquals(emptyList<DiaryMethodStats>(), withContext(Dispatchers.IO) { container.diaryRecorder.entityRecorder.dao.methodStats(0, Long.MAX_VALUE) })
    }
}
