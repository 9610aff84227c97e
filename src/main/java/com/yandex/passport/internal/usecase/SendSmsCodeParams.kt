/*
 * Carries a DomikTrack, an SMS-auth flag and the callbacks an SMS-code step reports through.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.DomikTrack

data class AuthBySmsParams(
    val track: DomikTrack,
    val authBySms: Boolean,
    val onSmsRequested: (DomikTrack, SmsCodeSendingResult) -> Unit,
    val onPhoneConfirmed: (DomikTrack) -> Unit,
    val onError: (DomikError) -> Unit,
    val onProgress: (Boolean) -> Unit
) {
    /**
     * Declared in the body, so the generated equals and copy ignore it; it is always null, adding
     * 0 in hashCode.
     */
    val country: String? = null

    /**
     * Folds the fields with factor 31 in order: track, country, authBySms as 1 or 0, then each
     * callback.
     */
    override fun hashCode(): Int {
        var result = track.hashCode() * 31 + (country?.hashCode() ?: 0)
        result = result * 31 + (if (authBySms) 1 else 0)
        result = result * 31 + onSmsRequested.hashCode()
        result = result * 31 + onPhoneConfirmed.hashCode()
        result = result * 31 + onError.hashCode()
        result = result * 31 + onProgress.hashCode()
        return result
    }

    override fun toString() =
        "Params(track=$track, country=$country, authBySms=$authBySms, onSmsRequested=$onSmsRequested, onPhoneConfirmed=" +
            "$onPhoneConfirmed, onError=$onError, onProgress=$onProgress)"
}
