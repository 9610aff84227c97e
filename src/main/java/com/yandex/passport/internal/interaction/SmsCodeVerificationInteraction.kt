package com.yandex.passport.internal.interaction

import callbacks.BiCallback
import callbacks.Callback
import com.yandex.passport.internal.helper.PhonishLoginHelper
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.RegistrationTrack

/**
 * Target and callback are typed Any, so users must cast them to match the constructor that built
 * this instance.
 */
internal class SmsCodeVerificationInteraction : AbstractInteraction {
    val target: Any
    val errors: ErrorMapper
    val resultCallback: Any

    /**
     * Pairs the phonish login helper with a callback of the sign-in's result and its track.
     */
    constructor(domikLoginHelper: PhonishLoginHelper, errors: ErrorMapper, immediatelyAction: BiCallback<DomikResult, DomikTrack, Unit>) : super() {
        this.target = domikLoginHelper
        this.errors = errors
        this.resultCallback = immediatelyAction
    }

    /**
     * Pairs a status request with a single-argument callback; VerifySmsRunnable relies on this
     * form.
     */
    constructor(smsCodeVerificationRequest: StatusRequest, errors: ErrorMapper, callback: Callback<DomikTrack>) : super() {
        this.target = smsCodeVerificationRequest
        this.errors = errors
        this.resultCallback = callback
    }

    /**
     * Signs the track's account in through the phonish login helper (built with the helper form),
     * by the track's session (a registration track's session id, another track's id), and hands the
     * result with the track to the callback; a failure is mapped and shown as an error instead.
     * Blocks: callers run it off the main thread.
     */
    fun authorize(track: DomikTrack) {
        try {
            val session = if (track is RegistrationTrack) track.sessionId else track.trackId
            val result = (target as PhonishLoginHelper).loginWithSession(track.environment, session)
            loadingState.postValue(false)
            @Suppress("UNCHECKED_CAST")
            (resultCallback as BiCallback<DomikResult, DomikTrack, Unit>).invoke(result, track)
        } catch (e: Exception) {
            loadingState.postValue(false)
            dialogHelper.postValue(errors.map(e))
        }
    }
}
