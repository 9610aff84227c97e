package com.yandex.passport.internal.ui.domik.call

import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.interaction.SmsCodeVerificationInteraction
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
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
) : DomikBaseFragment() {
    init {
        // The event instance is created but not retained.
        SingleLiveEvent()
    }

    /**
     * Initialized after the first init block and before the second, following declaration order;
     * the callback finishes the flow with the sign-in's result.
     */
    private val smsCodeInteraction: SmsCodeVerificationInteraction = register(
        SmsCodeVerificationInteraction(
            domikLoginHelper,
            navigator,
        ) { result, track ->
            domikRouter.finishAuthorize(result, track)
        }
    )
    private val statefulReporter: WebAmAnalytics = statefulReporter

    /**
     * Runs after the property initializers above, so statefulReporter is already assigned when
     * this interaction is built.
     */
    init {
        register(
            SmsCodeVerificationInteraction(
                smsCodeVerificationRequest,
                navigator,
                ::processSuccessSms
            )
        )
    }

    /**
     * The code is confirmed for [track]: the screen's success is reported and the track's account
     * is signed in through the first interaction, which finishes the flow.
     */
    private fun processSuccessSms(track: DomikTrack) {
        statefulReporter.reportScreenEvent(WebAmAnalytics.ScreenEvent.CALL_CONFIRM, WebAmAnalytics.Event.SCREEN_SUCCESS)
        smsCodeInteraction.authorize(track)
    }
}
