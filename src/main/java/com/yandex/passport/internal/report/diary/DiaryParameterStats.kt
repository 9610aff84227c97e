/*
 * Holds a parameter's name and value together with a method name and a count.
 */
package com.yandex.passport.internal.report.diary

@ExposedCopyVisibility
data class DiaryParameterStats internal constructor(
    val name: String,
    val methodName: String,
    val value: String,
    val count: Int
)
