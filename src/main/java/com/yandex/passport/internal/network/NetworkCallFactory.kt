package com.yandex.passport.internal.network

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.report.reporters.AuthEventReporter

/**
 * The backend parser the backend clients and the login controller share, with the analytics
 * tracker, the clock and the token action reporter of the process.
 */
class NetworkCallFactory(
    private val appAnalyticsTracker: AnalyticsTrackerWrapper,
    private val clock: Clock,
    private val tokenActionReporter: AuthEventReporter,
)
