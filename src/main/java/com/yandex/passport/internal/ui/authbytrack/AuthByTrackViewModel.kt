/*
 * Holds the forward-track authorization use case together with the two outputs the click listener
 * writes to: a single-shot event that carries the resulting account, and a table that turns errors
 * into messages.
 */
package com.yandex.passport.internal.ui.authbytrack

import com.yandex.passport.R
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase

internal class AuthByTrackViewModel(
    val authorizeByForwardTrackUseCase: AuthorizeByForwardTrackUseCase
) : BaseViewModel() {
    val resultEvent: SingleLiveEvent<ParcelableAccount>
    val errorMessages: ErrorMessages

    init {
        this.resultEvent = SingleLiveEvent<ParcelableAccount>()
        val errorMessages = ErrorMessages()
        // Error keys map to string resources, and only these two keys are registered;
        // "account.invalid_type" gets the two-factor-account QR message.
        errorMessages.messages.put("unknown error", R.string.passport_error_qr_unknown_error)
        errorMessages.messages.put("account.invalid_type", R.string.passport_error_qr_2fa_account)
        this.errorMessages = errorMessages
    }
}
