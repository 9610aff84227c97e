package com.yandex.passport.internal.report

/**
 * The "result" of a reported call, as a number; absent when there is none.
 */
class ResultParam(result: Long?) : ReportParameter {
    override val name: String = "result"
    override val value: String = result.toString()
    override val isEnabled: Boolean = result != null
}
