package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase

/**
 * The base of the view models of the screens that go on from a track of type [T] (the SMS screen):
 * built with the SMS code check, the SMS sender, the phonish reporter and the login properties.
 */
internal abstract class DomikViewModel<T : DomikTrack>(
    smsCodeVerificationRequest: StatusRequest,
    requestSmsUseCase: RequestSmsUseCase,
    phonishReporter: PhonishReporter,
    loginProperties: LoginProperties,
) : DomikBaseFragment() {

    /** Goes on from [track], the track the screen was opened with. */
    abstract fun processTrack(track: T)
}
