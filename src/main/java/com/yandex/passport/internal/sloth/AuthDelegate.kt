/*
 * Authorizes an account from web session cookies. The sloth cookie data is turned into the
 * passport Cookie type and wrapped with analytics and tracking parameters. It is then handed to
 * AuthByCookieUseCase, and that use case's Result is returned unchanged.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.internal.usecase.authorize.CookieParams
import com.yandex.passport.sloth.data.SlothCookie
import mappers.toEnvironment

internal class AuthDelegate(
    private val authByCookieUseCase: AuthByCookieUseCase
) {

    suspend fun authorizeByCookie(params: SlothCookie, login: String?, uid: Long?) : Result<Any?> {
        // The environment is mapped from the sloth type, while the return URL and cookie string
        // pass through as given.
        val cookie = Cookie(
            params.environment.toEnvironment(),
            params.returnUrl,
            params.cookies
        )
        val cookieParams = CookieParams(
            cookie = cookie,
            analyticsFromValue = AnalyticsFromValue.SLOTH,
            trackId = login,
            locationId = uid ?: 0L
        )
        return authByCookieUseCase.execute(cookieParams)
    }
}
