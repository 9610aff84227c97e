/*
 * Returns a suspend block that, when run, maps an AuthSdkApiResult onto a Result of LoginResult
 * and emits it to the given collector. Nothing is emitted until the caller runs the block. The
 * mapping matches the fallback branch of DependencyEventHandler case for case, so both paths
 * report outcomes the same way.
 */
package com.yandex.passport.internal.impl

import Sd.C_2
import Vd.c0_2
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException as AuthSdkApiFailure
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiOpenUrl
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.LoginResult

// Converts an API result into a Result and emits it
internal fun mapApiResult(collector: c0_2<in Result<LoginResult>>, value: AuthSdkApiResult): suspend C_2.() -> Unit = {
    collector.emit(
        when (value) {
            // Cancellation becomes a failure rather than an empty success, so collectors must
            // check isFailure to detect it.
            AuthSdkApiCancelled -> {
                Result.failure(PassportLoginException())
            }

            is AuthSdkApiFailure -> {
                Result.failure(value.exception)
            }

            AuthSdkApiForbidden -> {
                Result.failure(ForbiddenActionException())
            }

            is AuthSdkApiSuccess -> {
                // Only a success carries data; its uid builds LoginResult.
                Result.success(
                    LoginResult(uid = value.a)
                )
            }

            is AuthSdkApiOpenUrl -> {
                // OpenUrl is reported as a login failure carrying the message "OpenUrl".
                Result.failure(PassportLoginException("OpenUrl"))
            }
        }
    )
}
