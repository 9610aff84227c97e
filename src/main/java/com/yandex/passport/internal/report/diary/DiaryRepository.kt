package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryDao
import com.yandex.passport.internal.database.diary.DiaryUploadDao
import com.yandex.passport.internal.database.diary.DiaryUploadEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The diary's uploads: when the last one was, recording one, and clearing what it covered. */
class DiaryRepository(@JvmField val dao: DiaryUploadDao) {
    suspend fun lastUploadedAt(): Long? = run(MaxUploadedAtQuery(this, null))

    /** Calls per method issued in [from, to] (epoch millis), from the same database. */
    fun methodStats(from: Long, to: Long): List<DiaryMethodStats> = DiaryDao(dao.database).methodStats(from, to)

    /** Argument values passed per method in [from, to] (epoch millis). */
    fun parameterStats(from: Long, to: Long): List<DiaryParameterStats> = DiaryDao(dao.database).parameterStats(from, to)

    suspend fun firstIssuedAt(): Long? = run(MinIssuedAtQuery(this, null))

    suspend fun insertUpload(upload: DiaryUploadEntity): DiaryUploadEntity? = run(UploadInsertAction(this, upload, null))

    /** Drops the method entries and arguments issued and the uploads made before the moment (epoch millis). */
    suspend fun deleteOlderThan(millis: Long) {
        run<Unit>(DeleteOlderThanAction(this, millis, null))
        val statement = dao.deleteParametersStatement.acquire()
        try {
            statement.bindLong(1, millis)
            dao.database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            dao.deleteParametersStatement.release(statement)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> run(action: Any): T = coroutineScope { (action as suspend CoroutineScope.() -> Any?)(this) as T }
}

/** The repository under the name the uploader's binding gives it. */
typealias DiaryUploadRepository = DiaryRepository
