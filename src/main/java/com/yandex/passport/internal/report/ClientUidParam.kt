package com.yandex.passport.internal.report

import com.yandex.passport.api.Branding
import com.yandex.passport.api.CustomBranding
import com.yandex.passport.api.ShowMode
import com.yandex.passport.api.WhiteLabelBranding

/**
 * A report parameter named by its kind, built like [ReportField] (which it delegates to).
 */
class ClientUidParam private constructor(field: ReportParameter) : ReportParameter by field {
    constructor(value: String?, kind: Int) : this(ReportField(value, kind))

    constructor(value: String, kind: Int, marker: Boolean) : this(ReportField(value, kind, marker))

    /** The account list's show mode, as "show_mode" (bottom_sheet or fullscreen). */
    constructor(showMode: ShowMode) : this(ReportPair("show_mode", showMode.name.lowercase()))

    /** The account list's branding, as "branding": custom, white_label or default. */
    constructor(branding: Branding) : this(
        ReportPair(
            "branding",
            when (branding) {
                is CustomBranding -> "custom"
                is WhiteLabelBranding -> "white_label"
                else -> "default"
            }
        )
    )
}

internal typealias UidParams = StatsReportParam
