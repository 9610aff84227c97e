/*
 * Starts registration for the entered phone number by wrapping the track, the number and the view
 * model's submitAction in RegPhoneParams and running the use case.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.ui.domik.RegistrationTrack
import com.yandex.passport.internal.usecase.RegPhoneParams

internal suspend inline fun PhoneNumberViewModel.submitPhoneNumber(
    authTrack: RegistrationTrack,
    phoneNumber: String
) {
    startRegistrationUseCase.execute(RegPhoneParams(authTrack, phoneNumber, submitAction))
}
