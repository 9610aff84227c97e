/*
 * Builds a suspend block that maps an AuthSdkApiResult to a Result of ProfileResult and emits it
 * into collector.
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
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.ProfileResult

internal fun mapProfileResult(
    collector: c0_2<Result<ProfileResult>>,
    apiResult: AuthSdkApiResult,
): suspend C_2.() -> Unit = {
    val result: Result<ProfileResult> = when (apiResult) {
        // Each non-success case fails. Cancellation and AuthSdkApiUnknown fail with
        // PassportLoginException, the latter with message "OpenUrl". Forbidden fails with
        // ForbiddenActionException, and errors fail with their own exception.
        AuthSdkApiCancelled -> Result.failure(PassportLoginException())
        is AuthSdkApiError -> Result.failure(apiResult.exception)
        // Success never becomes a failure here; a, b and c go into ProfileResult without a null
        // check.
        AuthSdkApiForbidden -> Result.failure(ForbiddenActionException())
        is AuthSdkApiSuccess -> Result.success(
            ProfileResult(apiResult.a, apiResult.b, apiResult.c)
        )
        is AuthSdkApiUnknown -> Result.failure(PassportLoginException("OpenUrl"))
    }
    collector.emit(result)
}
