package com.yandex.passport.internal.ui.domik.call

import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

/**
 * Both interactions are registered through addInteraction, so this view model holds two
 * SmsCodeVerificationInteraction instances with different request objects.
 */
internal class SmsCodeConfirmPresenter(
    domikLoginHelper: PhonishLoginHelper,
    smsCodeVerificationRequest: StatusRequest,
    domikRouter: DomikRouter,
    regRouter: CommonViewModelHolder,
    statefulReporter: WebAmAnalytics,
    startRegistrationUseCase: StartRegistrationUseCase
) : BaseDomikViewModel() {
    init {
        // The event instance is created but not retained.
        SingleLiveEvent()
    }

    /**
     * Initialized after the first init block and before the second, following declaration order;
     * the callback routes its result to the call-confirm screen.
     */
    private val smsCodeInteraction: SmsCodeVerificationInteraction = addInteraction(
        SmsCodeVerificationInteraction(
            domikLoginHelper,
            errors,
        ) {
            domikRouter.showCallConfirm(it)
        }
    )
    private val statefulReporter: WebAmAnalytics = statefulReporter

    /**
     * Runs after the property initializers above, so statefulReporter is already assigned when
     * this interaction is built.
     */
    init {
        addInteraction(
            SmsCodeVerificationInteraction(
                smsCodeVerificationRequest,
                errors,
                ::processSuccessSms
            )
        )
    }
}
