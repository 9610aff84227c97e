package com.yandex.passport.internal.analytics

/**
 * The account synchronizer's reporter: it sends the sync events through the shared tracker.
 */
class TurboAnalytics(val tracker: AnalyticsTrackerWrapper)
