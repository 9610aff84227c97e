package com.yandex.passport.internal.ui.domik.extaction

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

/** The external-action screen's view model: the cookie sign-in view model under the name DomikComponent gives it. */
internal class ExternalActionViewModel(
    authByCookieUseCase: AuthByCookieUseCase,
    eventReporter: EventReporter,
    domikRouter: DomikRouter,
    coroutineDispatchers: CoroutineDispatchers,
    statefulReporter: WebAmAnalytics,
) : AuthByCookieViewModel(authByCookieUseCase, eventReporter, domikRouter, coroutineDispatchers, statefulReporter)
