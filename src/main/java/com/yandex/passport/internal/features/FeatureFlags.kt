/*
 * Every reporting switch here reads the single REPORTING flag through the repository at each
 * access, so none can be turned on or off alone and nothing is cached. A host override of the key
 * wins over the experiment value, which wins over the default of true.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags

/** Which kinds of reports are sent; all follow the reporting flag. */
class FeatureFlags(private val flagRepository: FlagRepository) {
    /**
     * Read anew each time: a stored string that toBooleanStrictOrNull rejects, such as "True", is
     * skipped, so with no source parsing the value is true.
     */
    val isEnabled: Boolean get() = flagRepository[Flags.REPORTING]
    /**
     * The other properties only return isEnabled; giving one its own flag means changing its
     * getter here.
     */
    val isReportEnabled: Boolean get() = isEnabled
    val isReportEventEnabled: Boolean get() = isEnabled
    val isReportUidEventEnabled: Boolean get() = isEnabled
    val isUrlReportEnabled: Boolean get() = isEnabled
    val isUrlAccessReportEnabled: Boolean get() = isEnabled
    val isMasterTokenReceivingEnabled: Boolean get() = isEnabled
    val isNetworkReportEnabled: Boolean get() = isEnabled
    val isNetworkCallReportEnabled: Boolean get() = isEnabled
    val isSubscribedForReportEvents: Boolean get() = isEnabled
    val isDisabledFeatureReportEnabled: Boolean get() = isEnabled
    val isClientErrorReportEnabled: Boolean get() = isEnabled
    val isBadgeReportEnabled: Boolean get() = isEnabled
    val isAccountsFeatureReportEnabled: Boolean get() = isEnabled
    val isAnnouncingReportEnabled: Boolean get() = isEnabled
    val isModeErrorReportEnabled: Boolean get() = isEnabled
    val messageReporting: Boolean get() = isEnabled
    val externalAnalytics: Boolean get() = isEnabled
    val accountEvents: Boolean get() = isEnabled
    val featureFlag: Boolean get() = isEnabled
    val featureEnabled: Boolean get() = isEnabled
    val slothReportingEnabled: Boolean get() = isEnabled
}
