package com.yandex.passport.internal.analytics

/**
 * The reasons an accounts announcement is sent with, when no flow's "from" stands behind it.
 */
object AnnouncementReason {
    @JvmField val LEGACY_EXTRA_DATA_UPDATED = AnalyticsReason("legacy_extra_data_updated")
    @JvmField val ACCOUNT_DOWNGRADED = AnalyticsReason("account_downgraded")
}
