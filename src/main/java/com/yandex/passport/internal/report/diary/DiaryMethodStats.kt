package com.yandex.passport.internal.report.diary

/**
 * The copy method stays as visible as the internal constructor.
 */
@ExposedCopyVisibility
data class DiaryMethodStats internal constructor(
    val name: String,
    val count: Int
)
