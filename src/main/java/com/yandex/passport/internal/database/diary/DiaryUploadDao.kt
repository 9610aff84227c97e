/*
 * Inserts upload records and holds three shared delete statements that remove diary rows older
 * than a cutoff. Shared statements reuse one compiled statement per DAO.
 */
package com.yandex.passport.internal.database.diary

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** The uploads of the diary, and the clean-up of what has been uploaded. */
class DiaryUploadDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val uploadInsertAdapter = object : EntityInsertionAdapter<DiaryUploadEntity>(database) {
        // The default id 0 becomes NULL through nullif, letting SQLite assign the id.
        override fun createQuery() = "INSERT OR ABORT INTO `diary_upload` (`id`,`uploadedAt`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DiaryUploadEntity) {
            statement!!.bindLong(1, entity.id)
            statement!!.bindLong(2, entity.uploadedAt)
        }
    }

    @JvmField
    val deleteMethodsStatement = object : SharedSQLiteStatement(database) {
        // The comparison is strict: with cutoff 5000 a method issued at 4999 is deleted and one at
        // 5000 is kept; the next two statements apply the same rule.
        override fun createQuery() = "DELETE FROM diary_method WHERE issuedAt < ?"
    }

    @JvmField
    val deleteParametersStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM diary_parameter WHERE issuedAt < ?"
    }

    @JvmField
    val deleteUploadsStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM diary_upload WHERE uploadedAt < ?"
    }
}

/** The upload DAO under the name the database's accessor gives it. */
typealias DiaryDaoHolder = DiaryUploadDao
