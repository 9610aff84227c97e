package com.yandex.passport.internal.ui.domik.call

import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

/** The call-confirmation screen's view model: SmsCodeConfirmPresenter under the name DomikComponent gives it. */
class CallConfirmViewModel(
    domikLoginHelper: PhonishLoginHelper,
    smsCodeVerificationRequest: StatusRequest,
    domikRouter: DomikRouter,
    regRouter: CommonViewModelHolder,
    statefulReporter: WebAmAnalytics,
    startRegistrationUseCase: StartRegistrationUseCase,
) : SmsCodeConfirmPresenter(domikLoginHelper, smsCodeVerificationRequest, domikRouter, regRouter, statefulReporter, startRegistrationUseCase)
