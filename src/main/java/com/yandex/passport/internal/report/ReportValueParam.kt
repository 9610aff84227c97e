/*
 * Wraps a location id or a throwable message as a report parameter, named by the constructor that
 * built it; a null id, or a null or blank message, disables it.
 */
package com.yandex.passport.internal.report

internal class ReportValueParam private constructor(
    private val type: Int,
    override val value: String,
    private val valid: Boolean,
) : ReportParam {
    constructor(th: Throwable) : this(1, th.message ?: "", !th.message.isNullOrBlank())
    constructor(l: Long?) : this(0, "$l", l != null)

    override val name: String
        get() = when (type) {
            0 -> "location_id"
            else -> "throwable-message"
        }

    override val isEnabled: Boolean
        get() = valid
}
