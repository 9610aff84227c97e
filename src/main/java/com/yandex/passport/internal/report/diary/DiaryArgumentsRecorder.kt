package com.yandex.passport.internal.report.diary

import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.database.diary.DiaryParameterEntity
import com.yandex.passport.internal.methods.MethodRequest

/**
 * The diary's recorder of method arguments, which [DiaryRecorder] holds beside the method
 * recorder: each argument of a call is written with its value, through the method recorder's
 * database (a failed write is reported there).
 */
class DiaryArgumentsRecorder(
    val clock: Clock,
    val methodRecorder: DiaryMethodRecorder,
) {
    /** The arguments a UI method ([type]'s method, named [methodName]) was started with. */
    suspend fun recordArguments(methodName: String, type: Int, arguments: Bundle) {
        record(methodName, arguments)
    }

    /** The arguments of a provider method's request. */
    suspend fun recordRequestArguments(method: MethodRequest) {
        record(method.method.name, method.toBundle())
    }

    private suspend fun record(methodName: String, arguments: Bundle) {
        val issuedAt = clock.currentTimeMillis()
        @Suppress("DEPRECATION")
        val entities = arguments.keySet().sorted().map { DiaryParameterEntity(it, methodName, arguments.get(it).toString(), issuedAt) }
        if (entities.isNotEmpty()) methodRecorder.recordParameters(entities)
    }
}
