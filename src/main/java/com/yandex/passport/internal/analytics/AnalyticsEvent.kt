/*
 * Names the SDK's analytics events: each instance carries the name the tracker sends, and being
 * open, it lets subclasses such as PushEvent or SocialBrowserEvent add their own families while
 * any of them can still go to AnalyticsTrackerWrapper.trackEvent, which sends only the name.
 */
package com.yandex.passport.internal.analytics

/**
 * An analytics event of the SDK, sent under its [name].
 */
open class AnalyticsEvent(val name: String) {

    /**
     * Returns the bare name, so string templates and logs show exactly what is sent, e.g.
     * "login.success".
     */
    override fun toString(): String = name

    companion object {
        @JvmField val SUCCESS = AnalyticsEvent("success")
        @JvmField val ERROR = AnalyticsEvent("error")
        @JvmField val CANCEL = AnalyticsEvent("cancel")
        @JvmField val ACCOUNT_REMOVED = AnalyticsEvent("core.account_removed")
        @JvmField val ACCOUNT_REMOVE_REQUESTED = AnalyticsEvent("core.account_remove_requested")
        @JvmField val LOGIN_SUCCESS = AnalyticsEvent("login.success")
        @JvmField val ACCOUNT_UIDS = AnalyticsEvent("core.account_uids")
        @JvmField val CURRENT_ACCOUNT_CHANGED = AnalyticsEvent("core.current_account_changed")
        @JvmField val DROP_CLIENT_TOKEN = AnalyticsEvent("core.drop_client_token")
        @JvmField val LEGACY_CLIENT_TOKEN_MIGRATED = AnalyticsEvent("core.legacy_client_token_migrated")
        @JvmField val MASTER_TOKEN_BY_COOKIE = AnalyticsEvent("core.master_token_by_cookie")
        @JvmField val AUTO_LOGIN_RETRY_SUCCESS = AnalyticsEvent("auto_login.retry_success")
        @JvmField val AUTO_LOGIN_RETRY_ERROR = AnalyticsEvent("auto_login.retry_error")
    }
}
