package com.yandex.passport.internal.usecase

import android.os.Parcelable

/**
 * What asking for an SMS code answers: a code was sent (with its resend delay and length), or the
 * phone number was already confirmed, which counts as success and sends no code.
 */
abstract class SmsCodeSendingResult : Parcelable {
    /** True when the phone number was already confirmed. */
    open fun isSuccess(): Boolean = false
}
