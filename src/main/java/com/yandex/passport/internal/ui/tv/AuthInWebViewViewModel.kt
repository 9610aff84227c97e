package com.yandex.passport.internal.ui.tv

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

/** The view model of the sign-in in a web view (on TV): signs in with the cookie the page leaves. */
internal class AuthInWebViewViewModel(
    val authByCookieUseCase: AuthByCookieUseCase,
    val eventReporter: EventReporter,
) : BaseViewModel()
