/*
 * Declares a class that stores a cookie-authorization use case, an event reporter, a router,
 * coroutine dispatchers and web analytics, with no logic of its own.
 */
package com.yandex.passport.internal.ui.domik.extaction

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

/**
 * Each constructor argument is a public read-only property, so code holding an instance reads
 * these dependencies directly.
 */
internal class AuthByCookieViewModel(
    val authByCookieUseCase: AuthByCookieUseCase,
    val eventReporter: EventReporter,
    val domikRouter: DomikRouter,
    val coroutineDispatchers: CoroutineDispatchers,
    val statefulReporter: WebAmAnalytics
) : DomikBaseFragment()
