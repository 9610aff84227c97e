package com.yandex.passport.internal.impl

import Sd.C_2
import Vd.c0_2
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiError
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.AuthSdkApiUnknown
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.ProfileResult
import convert.DataConverter

/**
 * Turns an AuthSdk result into a Result holding a ProfileResult and emits it. Only success carries
 * data; every other outcome becomes a failure.
 */
internal fun mapProfileResult(
    collector: c0_2<Result<ProfileResult>>,
    apiResult: AuthSdkApiResult,
): suspend C_2.() -> Unit = {
    val result: Result<ProfileResult> = when (apiResult) {
        AuthSdkApiCancelled -> Result.failure(PassportLoginException())
        is AuthSdkApiError -> Result.failure(apiResult.throwable)
        AuthSdkApiForbidden -> Result.failure(ForbiddenActionException())
        is AuthSdkApiSuccess -> Result.success(
            ProfileResult(DataConverter.convert(apiResult.data), apiResult.tag, apiResult.meta)
        )
        is AuthSdkApiUnknown -> Result.failure(PassportLoginException("OpenUrl"))
    }
    collector.emit(result)
}
