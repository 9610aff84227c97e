/*
 * Builds a suspend block that maps an AuthSdkApiResult to a Result and emits it into collector,
 * once per run.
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

internal fun mapOpenUrlResult(
    collector: c0_2<Result<Any>>,
    apiResult: AuthSdkApiResult,
): suspend C_2.() -> Unit = {
    val result: Result<Any> = when (apiResult) {
        // Cancellation and AuthSdkApiUnknown both fail with PassportLoginException, the latter
        // with message "OpenUrl", so the exception type alone cannot tell them apart.
        AuthSdkApiCancelled -> Result.failure(PassportLoginException())
        is AuthSdkApiError -> Result.failure(apiResult.exception)
        AuthSdkApiForbidden -> Result.failure(ForbiddenActionException())
        is AuthSdkApiSuccess -> {
            // A success whose f is null is reported as forbidden, so a successful Result always
            // holds a non-null value.
            val payload = apiResult.f
            if (payload != null) Result.success(payload) else Result.failure(ForbiddenActionException())
        }
        is AuthSdkApiUnknown -> Result.failure(PassportLoginException("OpenUrl"))
    }
    collector.emit(result)
}
