package com.yandex.passport.internal.analytics

/**
 * An error of the sign-in screens that is reported to analytics (by its text) rather than thrown.
 */
open class AnalyticsException(message: String) : Exception(message)
