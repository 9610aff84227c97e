package com.yandex.passport.internal.report.reporters

/**
 * A version of the sign-in SDK that the init report reads from an installed application (the one
 * its manifest declares, the one its sign-in provider declares); null [value] when the application
 * doesn't declare it.
 */
internal data class AccountParams(val value: String?) {

    /** What the report sends: the version, or "none". */
    fun toReportValue(): String = value ?: "none"
}
