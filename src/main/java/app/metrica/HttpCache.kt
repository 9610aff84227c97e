/*
 * Writes app log lines to the database off the caller's thread and exposes the stored rows as
 * AppLogItem lists through the converter.
 */
package app.metrica

import app.log.AppLogEntity
import app.log.AppLogEntityConverter
import app.logs.LogType
import app.scope.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.yandex.team.app.clean.analytics.data.AppDatabase

class HttpCache(
    val applicationCoroutineScope: AppScope,
    val database: AppDatabase,
    val appLogEntityConverter: AppLogEntityConverter
) {

    fun saveLog(log: String, type: LogType) {
        // The insert runs in the application scope on Dispatchers.Default, so the caller returns
        // at once and never sees a database failure.
        applicationCoroutineScope.launch(Dispatchers.Default) {
            // The timestamp is read inside the coroutine, so it marks when the insert runs rather
            // than when saveLog was called.
            database.analyticsDao().insert(AppLogEntity(id = 0L, log = log, type = type.value, timestamp = System.currentTimeMillis()))
        }
    }

    /** The stored log, newest first, as the debug menu's app log shows it; follows every change. */
    fun observeLogs(): Flow<List<AppLogItem>> =
        database.analyticsDao().observeLogs().map { rows -> rows.map(appLogEntityConverter::toItem) }
}
