/*
 * Report parameter whose value is the count as a decimal string, and which is always enabled.
 */
package com.yandex.passport.internal.report.diary

import com.yandex.passport.internal.report.ReportParameter

@ExposedCopyVisibility
data class DiaryMethodStats internal constructor(
    override val name: String,
    val count: Int
) : ReportParameter {
    override val value: String get() = count.toString()
    override val isEnabled: Boolean get() = true
}
