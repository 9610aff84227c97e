/*
 * Checks that AnalyticsReporter sends an event and an error both to AppMetrica.reported and,
 * through HttpCache, into the Room table app_log_table. The AppMetrica records are asserted at
 * once. The table rows are polled until two appear, because the test does not expect them to be
 * written by the time reportEvent returns.
 */
package analytics

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.log.AppLogEntityConverter
import app.metrica.HttpCache
import app.scope.AppScope
import devtools.ReporterConfig
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform

@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {

    @Test
    fun eventsReachTheAnalyticsStandInAndTheAppLogTable() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A file-backed database, so the raw SQL query below can read it through openHelper; it is
        // closed at the end of the test.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "database.db").build()
        val reporter = AnalyticsReporter(ReporterConfig(), HttpCache(AppScope(), database, AppLogEntityConverter()))

        // The assertions below expect id=7 to be kept and the null-valued "none" pair to be left
        // out, with component taken from the second argument.
        reporter.reportEvent("vpn_warning_show", "vpn", AnalyticsSource, "shown", setOf(Platform.ANDROID), "id" to 7, "none" to null)
        // For the error, the AppMetrica record carries the exception's message ("down"), while its
        // log row carries only the component.
        reporter.reportEvent("xiva_subscribe_error", "xiva", AnalyticsError(IllegalStateException("down")), null, null)

        assertTrue(AppMetrica.reported.contains("event vpn_warning_show {id=7, component=vpn, event_type=log}"))
        assertTrue(AppMetrica.reported.contains("error xiva_subscribe_error: down"))
        // The 30-second timeout makes a missing row fail the test instead of looping forever.
        val rows = withTimeout(30_000) {
            var found = emptyList<String>()
            while (found.size < 2) {
                delay(50)
                // ORDER BY type DESC puts ANALYTIC_EVENT before ANALYTIC_ERROR ('V' sorts after
                // 'R'), so rows[0] is the event and rows[1] is the error.
                found = database.openHelper.readableDatabase.query("SELECT type, log FROM app_log_table ORDER BY type DESC").use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) + " " + c.getString(1) else null }.toList()
                }
            }
            found
        }
        assertEquals("ANALYTIC_EVENT vpn_warning_show\nid=7\ncomponent=vpn\nevent_type=log", rows[0])
        assertEquals("ANALYTIC_ERROR xiva_subscribe_error\ncomponent=xiva", rows[1])
        database.close()
    }
}
