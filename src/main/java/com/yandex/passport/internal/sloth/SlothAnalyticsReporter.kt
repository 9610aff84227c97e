/*
 * Supplies the analytics parameters and identifier for sloth flows. The parameters come from the
 * helper, keyed by the provider's package and app name.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.properties.PassportProperties2

class SlothAnalyticsReporter(
    private val analyticsHelper: AnalyticsHelper,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val properties: PassportProperties2,
) {

    suspend fun getAnalyticsParams(): Map<String, String> = with(applicationDetailsProvider) {
        val analyticsParams = analyticsHelper.getParams(packageName, appName)
        // A null, empty or blank origin adds nothing. Otherwise "origin" replaces any same key
        // from the helper, because the right-hand map wins in a Kotlin map plus.
        if (!properties.origin.isNullOrBlank()) {
            analyticsParams + mapOf("origin" to properties.origin)
        } else {
            analyticsParams
        }
    }

    suspend fun getAnalyticsId(): String? {
        return analyticsHelper.getId()?.value
    }
}
