package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.diary.DiaryDao
import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Writes method entries into the diary; a failed write is reported, never thrown. */
class DiaryMethodRecorder(
    private val coroutineDispatchers: CoroutineDispatchers,
    @JvmField val dao: DiaryDao,
    private val errorReporter: DiaryErrorReporter,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun record(entity: DiaryMethodEntity): Result<Long> = runCatching {
        withContext(coroutineDispatchers.io, InsertMethodEntityAction(this, entity, null) as suspend CoroutineScope.() -> Long)
    }.onFailure { errorReporter.reportDiaryError(1, it) }

    /** Writes the arguments of one call in one transaction; a failed write is reported, never thrown. */
    suspend fun recordParameters(entities: List<DiaryParameterEntity>): Result<Unit> = runCatching {
        withContext(coroutineDispatchers.io) {
            dao.database.runInTransaction { entities.forEach { dao.parameterInsertAdapter.insert(it) } }
        }
    }.onFailure { errorReporter.reportDiaryError(2, it) }
}
