package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.database.diary.DiaryDao
import com.yandex.passport.internal.database.diary.DiaryUploadEntity
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.network.backend.requests.DiaryUploadParams
import com.yandex.passport.internal.network.backend.requests.DiaryUploadRequest
import java.util.concurrent.TimeUnit

/**
 * Uploads the method diary: the calls recorded since the last upload (or since the first entry),
 * counted per method, at most once an upload period; what was sent is then cleared. The result
 * holds the counts sent, empty when nothing was due.
 */
class DiaryUploader(
    coroutineDispatchers: CoroutineDispatchers,
    private val flagRepository: FlagRepository,
    private val repository: DiaryUploadRepository,
    private val clock: Clock,
    private val errorReporter: DiaryErrorReporter,
    private val diaryDao: DiaryDao,
    private val uploadRequest: DiaryUploadRequest,
) : CoroutineUseCase<Unit, List<DiaryMethodStats>>(coroutineDispatchers.io) {

    override suspend fun run(params: Unit): Result<List<DiaryMethodStats>> = runCatching {
        if (!flagRepository[Flags.DIARY]) return@runCatching emptyList()
        val now = clock.currentTimeMillis()
        val lastUpload = repository.lastUploadedAt()
        val period = TimeUnit.MINUTES.toMillis(flagRepository[Flags.DIARY_UPLOAD_PERIOD_MINUTES].toLong())
        if (lastUpload != null && now - lastUpload < period) return@runCatching emptyList()
        val from = lastUpload ?: repository.firstIssuedAt() ?: return@runCatching emptyList()
        val methods = diaryDao.methodStats(from, now)
        if (methods.isEmpty()) return@runCatching emptyList()

        uploadRequest(DiaryUploadParams(Environment2.PRODUCTION, methods)).getOrThrow()
        repository.insertUpload(DiaryUploadEntity(0, now))
        runCatching { repository.deleteOlderThan(now) }.onFailure { errorReporter.reportDiaryError(3, it) }
        methods
    }
}
