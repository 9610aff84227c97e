package com.yandex.passport.internal.report.diary

import com.yandex.passport.common.Clock

/**
 * The diary's recorder of method arguments, which [DiaryRecorder] holds beside the method
 * recorder; it keeps the clock and the method recorder it is built with.
 */
class DiaryArgumentsRecorder(
    val clock: Clock,
    val methodRecorder: DiaryMethodRecorder,
)
