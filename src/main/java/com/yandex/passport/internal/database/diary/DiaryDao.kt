/*
 * Inserts diary method and parameter rows through two insert adapters, and counts them over a time
 * period. Both stats queries share one helper that binds the period's bounds and reads the rows in
 * order.
 */
package com.yandex.passport.internal.database.diary

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.yandex.passport.internal.report.diary.DiaryMethodStats
import com.yandex.passport.internal.report.diary.DiaryParameterStats

/** The method entries of the diary. */
class DiaryDao(@JvmField val database: RoomDatabase) {
    /**
     * nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
     * a nonzero id that already exists makes OR ABORT fail the insert.
     */
    @JvmField
    val methodInsertAdapter = object : EntityInsertionAdapter<DiaryMethodEntity>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `diary_method` (`id`,`name`,`isUiMethod`,`issuedAt`,`uploadId`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DiaryMethodEntity) {
            statement!!.bindLong(1, entity.id)
            statement!!.bindString(2, entity.name)
            // SQLite has no boolean type; true is stored as 1 and false as 0.
            statement!!.bindLong(3, if (entity.isUiMethod) 1 else 0)
            statement!!.bindLong(4, entity.issuedAt)
            // A null uploadId is bound as SQL NULL rather than skipped, so position 5 is always
            // set.
            entity.uploadId?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
        }
    }

    @JvmField
    val parameterInsertAdapter = object : EntityInsertionAdapter<DiaryParameterEntity>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `diary_parameter` (`id`,`name`,`methodName`,`value`,`issuedAt`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DiaryParameterEntity) {
            // Same nullif(?, 0) rule for ids as the method adapter.
            statement!!.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.methodName)
            statement.bindString(4, entity.value)
            statement.bindLong(5, entity.issuedAt)
        }
    }

    /** How often each argument value was passed to each method from from (inclusive) to to (exclusive). */
    fun parameterStats(from: Long, to: Long): List<DiaryParameterStats> = statsBetween(
        "SELECT name, methodName, value, count(*) FROM diary_parameter WHERE issuedAt >= ? AND issuedAt < ? " +
            "GROUP BY name, methodName, value ORDER BY methodName, name, value", from, to,
    ) { DiaryParameterStats(it.getString(0), it.getString(1), it.getString(2), it.getInt(3)) }

    /** How often each method was called from from (inclusive) to to (exclusive). */
    fun methodStats(from: Long, to: Long): List<DiaryMethodStats> = statsBetween(
        "SELECT name, count(*) FROM diary_method WHERE issuedAt >= ? AND issuedAt < ? GROUP BY name ORDER BY name", from, to,
    ) { DiaryMethodStats(it.getString(0), it.getInt(1)) }

    /** Runs [sql] with the period's two bounds as its parameters and reads each row with [row]. */
    private fun <T> statsBetween(sql: String, from: Long, to: Long, row: (Cursor) -> T): List<T> {
        // The pooled query holds exactly two arguments, the period's start and end; release in
        // finally returns it to the pool.
        val query = RoomSQLiteQuery.acquire(sql, 2)
        query.bindLong(1, from)
        query.bindLong(2, to)
        // Room asserts this blocking read is not running inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false, null)
        try {
            // The list is sized from the row count. With three "login" rows at 1000, 1500 and
            // 1999, methodStats(1000, 2000) yields one entry ("login", 3); a row at 2000 would not
            // count.
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result += row(cursor)
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
