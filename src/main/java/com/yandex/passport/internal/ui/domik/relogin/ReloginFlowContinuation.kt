/*
 * Requests the relogin SMS for a track. ReloginCallback instances send errors to the view model's
 * error stream and progress to its loading state, and the track callback slot is a no-op.
 */
package com.yandex.passport.internal.ui.domik.relogin

import callbacks.SmsRequestedCallback
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.AuthBySmsParams

internal suspend inline fun startRelogin(viewModel: ReloginViewModel, authTrack: AuthTrack) {
    val onSmsRequested = SmsRequestedCallback(15, viewModel)
    val sendSmsParams =
        AuthBySmsParams(
            authTrack,
            true,
            onSmsRequested,
            TrackNoOpAction,
            ReloginCallback(viewModel, 0),
            ReloginCallback(viewModel, 1),
        )

    viewModel.requestSmsUseCase.execute(sendSmsParams)
}
