package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsFromValue

/** A password sign-in on a started track: the password, the captcha's answer if one was asked, and where it came from. */
internal data class AuthorizeByPasswordParams(
    val environment: Environment2,
    val trackId: String,
    val password: String,
    val captchaAnswer: String?,
    val analytics: AnalyticsFromValue,
    val login: String? = null,
)
