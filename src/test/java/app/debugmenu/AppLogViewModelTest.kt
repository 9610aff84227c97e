/*
 * Builds AppLogViewModel over an in-memory Room database, reached through HttpCache and
 * NetworkModule, together with a disk-backed store of disabled log types. Two saved logs of
 * different types must be listed, with one switch per LogType. Switching ANALYTIC_ERROR off must
 * hide its row and store the type, and AppLogPruner must then empty the list. idleMainUntil is
 * polled after each step because the view model's lists update on the main looper.
 */
package app.debugmenu

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.debug.settings.DisabledLogsDiskDataSource
import app.debug.settings.DisabledLogsRepository
import app.log.AppLogEntityConverter
import app.logs.LogType
import app.metrica.HttpCache
import app.metrica.NetworkModule
import app.scope.AppScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import listitems.LogItem
import listitems.SwitchItem
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.team.app.clean.analytics.data.AppDatabase
import testing.idleMainUntil

/**
 * Debug menu, app log and disabled logs: the stored log (Room) is listed; a type switched off is
 * hidden, stored and read back; the clear empties the table.
 */
@RunWith(RobolectricTestRunner::class)
class AppLogViewModelTest {
    @Test
    fun theLogIsListedATypeSwitchedOffIsHiddenAndStoredAndTheClearEmptiesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An in-memory database, so no log survives the test.
        val cache = HttpCache(AppScope(), Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build(), AppLogEntityConverter())
        cache.saveLog("screen opened", LogType.APP_LOG)
        cache.saveLog("request failed", LogType.ANALYTIC_ERROR)
        val disabled = DisabledLogsRepository(DisabledLogsDiskDataSource(context))
        val viewModel = AppLogViewModel(null, NetworkModule(cache), LogItemFormatter(), disabled)

        // Not asserted here: if the wait times out, the assertEquals below reports the actual
        // contents.
        idleMainUntil { viewModel.logs.size == 2 }
        assertEquals(setOf("screen opened", "request failed"), viewModel.logs.map { (it as LogItem).log }.toSet())
        assertTrue(idleMainUntil { viewModel.disabledLogNames.size == LogType.entries.size })
        // Indexed by ordinal, so the switch list has to follow the order of LogType.entries.
        val errors = viewModel.disabledLogNames[LogType.ANALYTIC_ERROR.ordinal] as SwitchItem
        assertEquals(true, errors.enabled)

        // Flips the error type from enabled to disabled.
        errors.onSwitch()
        idleMainUntil { viewModel.logs.size == 1 }
        assertEquals(listOf("screen opened"), viewModel.logs.map { (it as LogItem).log })
        assertEquals(false, (viewModel.disabledLogNames[LogType.ANALYTIC_ERROR.ordinal] as SwitchItem).enabled)
        // A fresh data source reads back the stored set, which shows the switch was written to
        // disk and not only held in memory.
        assertEquals(setOf(LogType.ANALYTIC_ERROR), runBlocking { DisabledLogsDiskDataSource(context).disabledLogsSerializer.first() })

        // Runs the prune to completion, after which the log list is expected to become empty on
        // the main looper.
        runBlocking { AppLogPruner(viewModel).run() }
        idleMainUntil { viewModel.logs.isEmpty() }
        assertEquals(0, viewModel.logs.size)
    }
}
