package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue

/**
 * What every authorization starts from: the environment, the location (0 when there is none)
 * and where the sign-in came from.
 */
internal interface AuthorizeParams {
    val environment: Environment2
    val locationId: Long
    val analyticsFromValue: AnalyticsFromValue
}
