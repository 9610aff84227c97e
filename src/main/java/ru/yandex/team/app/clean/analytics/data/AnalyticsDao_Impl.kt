/*
 * Stores and reads app log rows in app_log_table through Room. insert and prune each run one write
 * statement inside a transaction. observeLogs returns a Flow that reruns its query, newest rows
 * first, whenever Room reports the table changed.
 */
package ru.yandex.team.app.clean.analytics.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.log.AppLogEntity
import dao.AnalyticsDao
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The app log DAO as Room would generate it: an id of 0 lets SQLite assign the next one.
 */
class AnalyticsDao_Impl(private val database: RoomDatabase) : AnalyticsDao {

    override suspend fun insert(entity: AppLogEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            // On a constraint conflict, OR ABORT makes executeInsert throw, so
            // setTransactionSuccessful is skipped and the transaction is rolled back.
            val statement = database.compileStatement(
                "INSERT OR ABORT INTO `app_log_table` (`id`,`log`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
            )
            database.beginTransaction()
            try {
                // Bind indexes are 1-based and follow the column list: id, log, type, timestamp.
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.log)
                statement.bindString(3, entity.type)
                statement.bindLong(4, entity.timestamp)
                statement.executeInsert()
                database.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; the statement is
                // closed either way.
                database.endTransaction()
                statement.close()
            }
        })
    }

    override fun observeLogs(): Flow<List<AppLogEntity>> {
        // The query binds no arguments, hence 0; it is acquired once and reused on every rerun of
        // the flow.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM app_log_table ORDER BY timestamp DESC", 0)
        // false means the read runs without a transaction; the table list tells Room which
        // invalidations rerun the Callable.
        return CoroutinesRoom.createFlow(database, false, arrayOf("app_log_table"), Callable {
            val cursor = database.query(query)
            try {
                val idIndex = cursor.getColumnIndexOrThrow("id")
                val logIndex = cursor.getColumnIndexOrThrow("log")
                val typeIndex = cursor.getColumnIndexOrThrow("type")
                val timestampIndex = cursor.getColumnIndexOrThrow("timestamp")
                val entries = ArrayList<AppLogEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    entries.add(AppLogEntity(cursor.getLong(idIndex), cursor.getString(logIndex), cursor.getString(typeIndex), cursor.getLong(timestampIndex)))
                }
                entries
            } finally {
                // Closed even when getColumnIndexOrThrow throws for a missing column.
                cursor.close()
            }
        })
    }

    override suspend fun prune() {
        CoroutinesRoom.execute(database, true, Callable {
            // No WHERE clause, so every row is removed.
            val statement = database.compileStatement("DELETE FROM app_log_table")
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.close()
            }
        })
    }
}
