package dao

import app.log.AppLogEntity

/** The app log table (app_log_table): HttpCache writes the analytics events it keeps there. */
interface AnalyticsDao {
    suspend fun insert(entity: AppLogEntity)
}
