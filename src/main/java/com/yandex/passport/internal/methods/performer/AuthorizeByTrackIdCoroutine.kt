package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.internal.account.AccountRecord
import com.yandex.passport.internal.methods.AuthorizeByTrackIdMethod
import com.yandex.passport.internal.network.backend.requests.TrackRequestKind
import com.yandex.passport.internal.report.OnSaveErrorEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.usecase.authorize.DefaultAuthorizeParams

internal class AuthorizeByTrackIdCoroutine(
    private val params: AuthorizeByTrackIdMethod,
    private val performer: AuthorizeByTrackIdPerformer
) {
    suspend operator fun invoke(): Result<AccountRecord> {
        val trackIdParam = params.trackIdParam
        val authSourceParam = params.authSource
        // The track id sent to the backend comes from loginParam, not trackIdParam. trackIdParam
        // only holds the request kind checked below.
        val trackId = params.loginParam.value
        return kotlin.runCatching {

            val kind = trackIdParam.value
            // Any kind other than VALID fails before the use case is called, and its name becomes
            // the exception message.
            if (kind != TrackRequestKind.VALID) {
                throw ForbiddenActionException(kind.toString())
            }
            performer.authorizeByTrackIdUseCase.execute(
                DefaultAuthorizeParams(
                    environment = authSourceParam.value,
                    trackId = trackId
                )
            ).mapCatching { result ->
                result.toAccountRecord()
            }.getOrThrow()
        }.recoverCatching {
            // Every failure is reported, including the ForbiddenActionException from the kind
            // check, before it is wrapped.
            performer.reporter.reportEvent(
                OnSaveErrorEvent.instance,
                ReportField(it),
                ReportField(trackId, 27)
            )

            // A null message becomes an empty string so that PassportErrorException always gets a
            // non-null message.
            val msg = it.message ?: ""

            throw performer.errorMapper.wrapTrackException(
                it,
                fatalError = PassportErrorException(msg),
                ioError = PassportIoException(it)
            )
        }
    }
}
