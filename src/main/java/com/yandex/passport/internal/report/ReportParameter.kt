package com.yandex.passport.internal.report

/**
 * A named value sent with a report event; a disabled one is left out.
 */
interface ReportParameter {
    val name: String
    val value: String
    val isEnabled: Boolean
}

typealias ReportParam = ReportParameter
