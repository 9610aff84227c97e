/*
 * Confirms an SMS code for a track, blocking its thread until the backend request finishes. The
 * request, error mapper, loading state, dialog helper and result callback all come from the shared
 * interaction, which must have been built with a StatusRequest.
 */
package com.yandex.passport.internal.interaction

import callbacks.Callback
import com.yandex.passport.internal.network.backend.BackendRequestCoroutine
import com.yandex.passport.internal.network.backend.requests.ConfirmCodeParams
import com.yandex.passport.internal.network.backend.requests.StatusRequest
import com.yandex.passport.internal.ui.domik.DomikTrack
import coroutines.CoroutineRunner
import app.logging.PassportLog

internal class VerifySmsRunnable(
    private val interaction: SmsCodeVerificationInteraction,
    private val track: DomikTrack,
    private val smsCode: String,
    private val autoLogin: Boolean
) : Runnable {

    override fun run() {
        val uiLoadingHelper = interaction.loadingState
        try {
            val useCase = interaction.target as StatusRequest
            // The environment, track id, code and autoLogin flag go to the backend together in one
            // request.
            val params = ConfirmCodeParams(track.environment, track.trackId, smsCode, autoLogin)
            // Runs the verification request and waits for it to complete
            CoroutineRunner.runBlocking(
                BackendRequestCoroutine(useCase, params, null))
            // Loading is cleared on both paths before control moves on to the callback or the
            // error dialog.
            uiLoadingHelper.setLoading(false)
            @Suppress("UNCHECKED_CAST")
            val callback = interaction.resultCallback as Callback<Any>
            callback.invoke(track)
        } catch (e: Throwable) {
            uiLoadingHelper.setLoading(false)
            val error = interaction.errors.map(e)
            interaction.dialogHelper.showError(error)
            if (PassportLog.logger.isEnabled) {
                PassportLog.log(5, null, "Verify sms error:", e)
            }
        }
    }
}
