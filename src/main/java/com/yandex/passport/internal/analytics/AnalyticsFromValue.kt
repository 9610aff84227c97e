package com.yandex.passport.internal.analytics

/**
 * Where a sign-in came from: [value] is sent with the account's reports and announcements, [key]
 * names the flow, [loginAction] is the sign-in's login action code (1..7, as features/EnumLabels'
 * getAuthStepName names them: 1 empty, 2 password, 3 registration ...).
 */
data class AnalyticsFromValue(val value: String, val key: String, val loginAction: Int = 1) {

    fun getFromAsString(): String = value

    companion object {
        @JvmField val DEFAULT = AnalyticsFromValue("login", "default", 2)
        @JvmField val AUTH_BY_CODE = AnalyticsFromValue("code", "auth_by_code")
        @JvmField val AUTH_BY_COOKIE = AnalyticsFromValue("cookie", "auth_by_cookie")
        @JvmField val TRACK_ID = AnalyticsFromValue("track_id", "track_id")
        @JvmField val DEVICE_CODE = AnalyticsFromValue("device_code", "device_code")
        @JvmField val CREDENTIALS = AnalyticsFromValue("credentials", "credentials", 2)
        @JvmField val AUTO_LOGIN = AnalyticsFromValue("autologin", "auto_login", 2)
        @JvmField val SLOTH = AnalyticsFromValue("sloth", "sloth")
        @JvmField val GIMAP = AnalyticsFromValue("gimap", "gimap", 2)
        @JvmField val MAIL_LOGIN = AnalyticsFromValue("mail_login", "mail_login", 2)
        @JvmField val MAILISH_SOCIAL_TASK = AnalyticsFromValue("mailish_social", "mailish_social_task")
        @JvmField val FROM_VALUE_SMARTLOCK = AnalyticsFromValue("smartlock", "smartlock", 2)
        @JvmField val FROM_VALUE_REGISTRATION = AnalyticsFromValue("registration", "registration", 3)
        @JvmField val mailishAuth = AnalyticsFromValue("mailish", "mailish_auth")
        @JvmField val extAuth = AnalyticsFromValue("ext_auth", "ext_auth")
        @JvmField val unknown = AnalyticsFromValue("unknown", "unknown")
    }
}
