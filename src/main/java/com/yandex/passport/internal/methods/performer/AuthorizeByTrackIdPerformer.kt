package com.yandex.passport.internal.methods.performer

import exceptions.PassportExceptionConverter as ServiceHelper
import coroutines.UrlCommand
import com.yandex.passport.internal.methods.AuthByQrLinkMethod
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase

/**
 * Runs a QR-link sign-in: AuthorizeByTrackIdCoroutine hands the request's track id to the use case
 * and turns its result into an AuthorizeResult.
 */
internal class AuthorizeByTrackIdPerformer(
    val authorizeByTrackIdUseCase: AuthorizeByTrackIdUseCase,
    val errorMapper: ServiceHelper,
    val reporter: FeatureFlagReporter
) : Performer<AuthByQrLinkMethod, AuthorizeResult> {

    override fun perform(request: AuthByQrLinkMethod): Result<AuthorizeResult> =
        UrlCommand.runSuspendDeferred { AuthorizeByTrackIdCoroutine(request, this)() }
}
