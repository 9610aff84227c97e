/*
 * Builds a suspend block that maps an AuthSdkApiResult to a Result of WrappedProfileResult and
 * emits it into collector.
 */
package com.yandex.passport.internal.impl

import Sd.C_2
import Vd.c0_2
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException as AuthSdkApiError
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.AuthSdkApiOpenUrl as AuthSdkApiUnknown
import com.yandex.passport.api.WrappedProfileResult
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.ProfileResult

internal fun mapWrappedProfileResult(
    collector: c0_2<Result<WrappedProfileResult>>,
    apiResult: AuthSdkApiResult,
): suspend C_2.() -> Unit = {
    val result: Result<WrappedProfileResult> = when (apiResult) {
        // Failures map exactly as in mapProfileResult: login exceptions for cancellation and
        // AuthSdkApiUnknown, ForbiddenActionException for forbidden, and the carried exception for
        // errors.
        AuthSdkApiCancelled -> Result.failure(PassportLoginException())
        is AuthSdkApiError -> Result.failure(apiResult.exception)
        // On success, ProfileResult is built from a, b and c as in mapProfileResult, and d is
        // wrapped beside it.
        AuthSdkApiForbidden -> Result.failure(ForbiddenActionException())
        is AuthSdkApiSuccess -> Result.success(
            WrappedProfileResult(
                ProfileResult(apiResult.a, apiResult.b, apiResult.c),
                apiResult.d,
            )
        )
        is AuthSdkApiUnknown -> Result.failure(PassportLoginException("OpenUrl"))
    }
    collector.emit(result)
}
