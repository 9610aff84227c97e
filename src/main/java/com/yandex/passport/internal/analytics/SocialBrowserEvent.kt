/*
 * Names the events of the social sign-in's browser as AnalyticsEvent subclasses, all under a
 * "social_browser." prefix, so SocialBrowserReporter accepts only these.
 */
package com.yandex.passport.internal.analytics

/**
 * The analytics events of the browser the social sign-in opens.
 */
class SocialBrowserEvent(name: String) : AnalyticsEvent(name) {
    companion object {
        @JvmField val RESTORED = SocialBrowserEvent("social_browser.restored")
        @JvmField val NO_DATA = SocialBrowserEvent("social_browser.no_data")
        @JvmField val ERROR = SocialBrowserEvent("social_browser.error")
        @JvmField val SUCCESS = SocialBrowserEvent("social_browser.success")
        @JvmField val CANCELLED = SocialBrowserEvent("social_browser.cancelled")
        @JvmField val FINISHED = SocialBrowserEvent("social_browser.finished")
    }
}
