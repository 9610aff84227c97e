/*
 * Bundles the flag repository, the clock, and the method and argument recorders that the diary
 * jobs share, plus one coroutine scope on the IO dispatcher, created per recorder.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import kotlinx.coroutines.CoroutineScope

internal class DiaryRecorder(
    val flagRepository: FlagRepository,
    val clock: Clock,
    val entityRecorder: DiaryMethodRecorder,
    val argumentsRecorder: DiaryArgumentsRecorder,
    coroutineDispatchers: CoroutineDispatchers
) {
    val coroutineScope = CoroutineScope(coroutineDispatchers.io)
}
