package dao

import app.log.AppLogEntity
import kotlinx.coroutines.flow.Flow

/** The app log table (app_log_table): HttpCache writes the analytics events it keeps there. */
interface AnalyticsDao {
    suspend fun insert(entity: AppLogEntity)

    /** Every row, newest first; emits again whenever the table changes (the debug menu's app log). */
    fun observeLogs(): Flow<List<AppLogEntity>>

    /** Deletes every row. */
    suspend fun prune()
}
