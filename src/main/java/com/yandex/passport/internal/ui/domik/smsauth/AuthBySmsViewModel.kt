package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase

/** The view model of the sign-in-by-SMS screen (AuthBySmsFragment), built by DomikComponent. */
internal class AuthBySmsViewModel(
    val smsCodeVerificationRequest: StatusRequest,
    val domikLoginHelper: PhonishLoginHelper,
    val domikRouter: DomikRouter,
    val statefulReporter: WebAmAnalytics,
    val requestSmsUseCase: RequestSmsUseCase,
    val phonishReporter: PhonishReporter,
    val loginProperties: LoginProperties,
) : DomikBaseFragment()
