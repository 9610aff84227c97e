/*
 * Signs in with a password in two steps: a start request reports a track id and the allowed auth
 * methods, and only when PASSWORD is among them does passwordAuthorizer finish the sign-in on that
 * track.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.AccountDetails
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.network.response.ResponseType
import com.yandex.passport.internal.usecase.BouncerState
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordParams

internal suspend fun passwordAuthLambda(
    params: AccountDetails,
    dep: AccountLoader,
    analytics: AnalyticsFromValue
) = params.run {
    val masterEnvironment = dep.requesterFactory.create(environment)
    // Missing client credentials for the environment end the flow with PassportLoginException
    // before the start request is sent.
    val clientCredentials = dep.masterCredentialsRetriever.getCredentials(environment) ?: throw PassportLoginException(environment)
    // smsCodeUseCase runs while the arguments are evaluated, with a BouncerState for the
    // environment, and its result is unwrapped, so its failure throws before startAuthorization is
    // called.
    val bearer =
        masterEnvironment.startAuthorization(
            login, false, false,
            clientCredentials,
            dep.smsCodeUseCase.execute(BouncerState(environment, null)).getOrThrow(),
            null, null, null
        )
    // All three checks must hold; for example, a successful start whose authMethods lack PASSWORD
    // still goes to the else branch and throws.
    if (bearer.isSuccess
        && bearer.trackId != null
        && ResponseType.PASSWORD in bearer.authMethods
    ) {
        dep.passwordAuthorizer.execute(
            AuthorizeByPasswordParams(
                environment,
                bearer.trackId as String,
                password,
                captchaAnswer,
                analytics
            )
        )
    } else {
        // The first reported error becomes the exception message, and when errors is null the
        // message is "start failed".
        throw ApiException(bearer.errors?.get(0) ?: "start failed", 0)
    }
}
