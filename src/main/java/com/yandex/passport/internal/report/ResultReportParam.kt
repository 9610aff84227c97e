package com.yandex.passport.internal.report

internal class ResultReportParam(
    private val convert: (Any?) -> Any,
    result: Result<Any>,
) : ReportParam {
    /**
     * On failure the value is "error:" plus the message, and convert is never called.
     */
    override val value: String = result.exceptionOrNull()?.let { "error:${it.message}" }
        ?: convert.invoke(result.getOrThrow()) as String
    override val isEnabled: Boolean = true
    override val name: String = "result"

    constructor(result: Result<Any>) : this(ValueFormatter.STRING_OF, result)
}
