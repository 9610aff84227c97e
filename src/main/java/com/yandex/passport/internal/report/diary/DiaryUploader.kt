package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.database.diary.DiaryUploadEntity
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import java.util.concurrent.TimeUnit

/**
 * Uploads the method diary: the calls recorded since the last upload (or since the first entry),
 * counted per method, at most once an upload period, are reported (dear_diary.methods), and the
 * arguments they were called with, counted per value (dear_diary.params); what was sent is then
 * cleared. The result
 * holds the counts sent, empty when nothing was due.
 */
class DiaryUploader(
    coroutineDispatchers: CoroutineDispatchers,
    private val flagRepository: FlagRepository,
    private val repository: DiaryUploadRepository,
    private val clock: Clock,
    private val errorReporter: DiaryErrorReporter,
) : CoroutineUseCase<Unit, List<DiaryMethodStats>>(coroutineDispatchers.io) {

    override suspend fun run(params: Unit): Result<List<DiaryMethodStats>> = runCatching {
        if (!flagRepository[Flags.DIARY]) return@runCatching emptyList()
        val now = clock.currentTimeMillis()
        val lastUpload = repository.lastUploadedAt()
        val period = TimeUnit.MINUTES.toMillis(flagRepository[Flags.DIARY_UPLOAD_PERIOD_MINUTES].toLong())
        if (lastUpload != null && now - lastUpload < period) return@runCatching emptyList()
        val from = lastUpload ?: repository.firstIssuedAt() ?: return@runCatching emptyList()
        val methods = repository.methodStats(from, now)
        if (methods.isEmpty()) return@runCatching emptyList()

        errorReporter.reportMethods(methods)
        repository.parameterStats(from, now).takeIf { it.isNotEmpty() }?.let { errorReporter.reportParameters(it) }
        repository.insertUpload(DiaryUploadEntity(0, now))
        runCatching { repository.deleteOlderThan(now) }.onFailure { errorReporter.reportDiaryError(3, it) }
        methods
    }
}
