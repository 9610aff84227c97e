package com.yandex.passport.internal.analytics

/**
 * The analytics events of the account-info methods, sent with their "success" parameter.
 */
class SuccessEvent(name: String) : AnalyticsEvent(name) {
    companion object {
        @JvmField val UPDATE = SuccessEvent("core.update_account_info")
        @JvmField val CHECK = SuccessEvent("core.check_account_info")
    }
}
