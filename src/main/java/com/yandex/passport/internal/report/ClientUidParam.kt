package com.yandex.passport.internal.report

/**
 * A report parameter named by its kind, built like [ReportField] (which it delegates to).
 */
class ClientUidParam private constructor(field: ReportField) : ReportParameter by field {
    constructor(value: String?, kind: Int) : this(ReportField(value, kind))

    constructor(value: String, kind: Int, marker: Boolean) : this(ReportField(value, kind, marker))
}

internal typealias UidParams = StatsReportParam
