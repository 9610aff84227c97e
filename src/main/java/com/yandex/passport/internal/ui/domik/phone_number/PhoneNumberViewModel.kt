/*
 * Holds what the phone-number step needs (router, analytics reporters, registration use case and
 * login properties) plus the submit action that submitPhoneNumber passes into registration.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import actions.ActionCallback
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.PhonishReporter
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

internal class PhoneNumberViewModel(
    val regRouter: CommonViewModelHolder,
    val statefullReporter: WebAmAnalytics,
    val startRegistrationUseCase: StartRegistrationUseCase,
    val phonishReporter: PhonishReporter,
    val loginProperties: LoginProperties
) : DomikBaseFragment() {

    /**
     * Created once per instance with this view model as its target, so every submission reuses the
     * same action object.
     */
    val submitAction = ActionCallback(21, this)
}
