/*
 * Authorizes by a QR-link track. It requires the request's track state to be
 * TrackRequestKind.VALID, then calls the performer's track-id use case with the request's
 * environment and track id, and converts the AccountInfo result to an account. Every failure,
 * including the rejected state, is reported through the performer's reporter and then rethrown
 * after its error mapper wraps it, so the caller gets a failed Result. The performer supplies the
 * use case, reporter and mapper, and this class keeps nothing beyond the request.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.methods.AuthByQrLinkMethod
import com.yandex.passport.internal.network.backend.requests.TrackRequestKind
import com.yandex.passport.internal.report.OnSaveErrorEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.usecase.authorize.DefaultAuthorizeParams

internal class AuthorizeByTrackIdCoroutine(
    private val params: AuthByQrLinkMethod,
    private val performer: AuthorizeByTrackIdPerformer
) {
    suspend operator fun invoke(): Result<AuthorizeResult> {
        val trackIdParam = params.trackStateParam
        val authSourceParam = params.environmentParam
        // The track id sent to the backend comes from the track id param; the state param only
        // holds the request kind checked below.
        val trackId = params.trackIdParam.value as String
        return kotlin.runCatching {

            val kind = trackIdParam.value
            // Any other kind fails with its string form as the message, and the backend is never
            // called.
            if (kind != TrackRequestKind.VALID) {
                throw ForbiddenActionException(kind.toString())
            }
            performer.authorizeByTrackIdUseCase.execute(
                DefaultAuthorizeParams(
                    environment = authSourceParam.value as Environment2,
                    trackId = trackId
                )
            ).mapCatching { result ->
                (result as AccountInfo).toAccount()
            }.getOrThrow()
        }.recoverCatching {
            // The report carries the throwable and the track id, so each failure can be matched to
            // its track.
            performer.reporter.reportEvent(
                OnSaveErrorEvent.instance,
                ReportField(it),
                ReportField(trackId, 27)
            )

            // A throwable with no message gives the default exception an empty message.
            val msg = it.message ?: ""

            throw performer.errorMapper.wrap(
                it,
                defaultException = PassportErrorException(msg),
                ioException = PassportIoException(it)
            )
        }
    }
}
