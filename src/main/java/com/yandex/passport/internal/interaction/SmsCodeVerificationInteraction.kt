package com.yandex.passport.internal.interaction

import callbacks.BiCallback
import callbacks.Callback
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.ErrorMapper

/**
 * Target and callback are typed Any, so users must cast them to match the constructor that built
 * this instance.
 */
internal class SmsCodeVerificationInteraction : AbstractInteraction {
    val target: Any
    val errors: ErrorMapper
    val resultCallback: Any

    /**
     * Pairs the phonish login helper with a three-argument callback.
     */
    constructor(domikLoginHelper: PhonishLoginHelper, errors: ErrorMapper, immediatelyAction: BiCallback<*, *, *>) : super() {
        this.target = domikLoginHelper
        this.errors = errors
        this.resultCallback = immediatelyAction
    }

    /**
     * Pairs a status request with a single-argument callback; VerifySmsRunnable relies on this
     * form.
     */
    constructor(smsCodeVerificationRequest: StatusRequest, errors: ErrorMapper, callback: Callback<*>) : super() {
        this.target = smsCodeVerificationRequest
        this.errors = errors
        this.resultCallback = callback
    }
}
