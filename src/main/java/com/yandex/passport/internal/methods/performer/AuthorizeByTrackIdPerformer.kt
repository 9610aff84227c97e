package com.yandex.passport.internal.methods.performer

import exceptions.PassportExceptionConverter as ServiceHelper
import tasks.executeDeferredTask
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.ProfileHolder
import com.yandex.passport.internal.methods.AuthByQrLinkMethod
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase

/**
 * Runs a QR-link sign-in: the request's track id is handed to the use case and its result is
 * turned into an AuthorizeResult.
 */
internal class AuthorizeByTrackIdPerformer(
    private val authorizeByTrackIdUseCase: AuthorizeByTrackIdUseCase,
    private val errorMapper: ServiceHelper,
    private val reporter: FeatureFlagReporter
) : Performer<AuthByQrLinkMethod, AuthorizeResult> {

    override fun perform(request: AuthByQrLinkMethod): AuthorizeResult =
        executeDeferredTask {
            errorMapper.wrap {
                // The analytics source is AUTH_BY_CODE, not a QR-specific value, so these sign-ins
                // are counted with code sign-ins.
                val useCaseParams = AuthorizeByTrackIdUseCase.Params(
                    request.trackId,
                    AnalyticsFromValue.AUTH_BY_CODE,
                    ProfileHolder(request.loginProperties),
                    reporter.reportAsync(request.loginProperties.extraFeatureFlagsRequest)
                )
                // The result is parsed against the filter's primary environment, so the account is
                // resolved in that environment and not in the one the track came from.
                authorizeByTrackIdUseCase.parseResult(
                    authorizeByTrackIdUseCase(useCaseParams),
                    request.loginProperties.filter.primaryEnvironment
                )
            }
        }
}
