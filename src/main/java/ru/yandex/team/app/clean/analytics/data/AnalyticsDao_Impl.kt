package ru.yandex.team.app.clean.analytics.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.log.AppLogEntity
import dao.AnalyticsDao
import java.util.concurrent.Callable

/**
 * The app log DAO as Room would generate it: an id of 0 lets SQLite assign the next one.
 */
class AnalyticsDao_Impl(private val database: RoomDatabase) : AnalyticsDao {

    override suspend fun insert(entity: AppLogEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement(
                "INSERT OR ABORT INTO `app_log_table` (`id`,`log`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"
            )
            database.beginTransaction()
            try {
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.log)
                statement.bindString(3, entity.type)
                statement.bindLong(4, entity.timestamp)
                statement.executeInsert()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
