/*
 * Writes a diary method entry flagged false for the request's method name, stamped with the
 * recorder's clock. The request's arguments are recorded only when that write succeeds.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.database.diary.DiaryMethodEntity
import com.yandex.passport.internal.methods.MethodRequest

internal class DiaryEndRecordingJob(
    private val diaryRecorder: DiaryRecorder,
    private val method: MethodRequest
) {

    suspend fun start() {
        val name = method.method.name
        with(diaryRecorder) {
            val timeStamp = clock.currentTimeMillis()
            val recorded = entityRecorder.record(DiaryMethodEntity(name, false, timeStamp))

            if (recorded.isSuccess) {
                argumentsRecorder.recordRequestArguments(method)
            }
        }
    }

}
