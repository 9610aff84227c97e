/*
 * Declares each SDK flag once, as an object holding its key, its default and how a stored string
 * parses. FlagRepository takes these objects and returns the override, experiment or default
 * value. @JvmField lets Java read each one as a static field without a getter.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.ui.domik.webam.WebAmAuthMode

/** The SDK's flags with their defaults. */
object Flags {
    @JvmField val ssoEnabled = BooleanFlag("sso_enabled", true)
    /**
     * A string that toIntOrNull rejects falls through to the next source; with none, the delay is
     * 0.
     */
    @JvmField val pushRegistrationDelay = IntFlag("push_registration_delay", 0)
    @JvmField val X_TOKEN = BooleanFlag("x_token_rotation", false)
    @JvmField val WEB_AM_AUTH_MODE = EnumFlag("web_am_auth_mode", WebAmAuthMode.PORTAL, WebAmAuthMode.values())
    @JvmField val SKIP_PUSH_REGISTRATION_SERVICE = BooleanFlag("skip_push_registration_service", false)
    @JvmField val DELETE_PHONISH_ENABLED = BooleanFlag("delete_phonish_enabled", false)
    /**
     * StringListFlag parse never returns null: an empty override gives an empty list and hides any
     * experiment value, and " a, ,b" becomes [a, b].
     */
    @JvmField val DEFAULT_PROXY_HOST = StringListFlag("default_proxy_host", emptyList())
    @JvmField val DEFAULT_PASSPORT_HOST = StringListFlag("default_passport_host", emptyList())
    @JvmField val DEFAULT_PASSPORT_AM_HOST = StringListFlag("default_passport_am_host", emptyList())
    @JvmField val DEFAULT_OAUTH_HOST = StringListFlag("default_oauth_host", emptyList())
    @JvmField val CREDENTIAL_FLAG = BooleanFlag("credential_manager", false)
    @JvmField val AUTH_SDK_PACKAGES = StringListFlag("auth_sdk_packages", emptyList())
    @JvmField val ANIMATE_POPUP_SIZE = BooleanFlag("animate_popup_size", true)
    @JvmField val UNIFIED_LOGIN_AUTH_FOR_THIRD_APP = BooleanFlag("unified_login_auth_for_third_app", false)
    @JvmField val REPORTING = BooleanFlag("reporting", true)
    @JvmField val DIARY = BooleanFlag("diary", true)
    /**
     * 24 * 60 = 1440 minutes, one day.
     */
    @JvmField val DIARY_UPLOAD_PERIOD_MINUTES = IntFlag("diary_upload_period_minutes", 24 * 60)
}
