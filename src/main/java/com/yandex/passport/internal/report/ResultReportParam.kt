/*
 * Reports a Result as the "result" parameter, which is always enabled: a failure becomes "error:"
 * plus its message, and a success becomes the converter's string output.
 */
package com.yandex.passport.internal.report

internal class ResultReportParam<T>(
    private val convert: (T) -> Any,
    result: Result<T>,
) : ReportParam {
    override val value: String = result.exceptionOrNull()?.let { "error:${it.message}" }
        ?: convert.invoke(result.getOrThrow()) as String
    override val isEnabled: Boolean = true
    override val name: String = "result"

    constructor(result: Result<T>) : this(ValueFormatter.STRING_OF, result)
}
