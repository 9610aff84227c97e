package com.yandex.passport.internal.impl

import Vd.c0_2
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailure
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiOpenUrl
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.LoginResult
import app.security.l_2

// Converts an API result into a Result and emits it
internal suspend inline fun c0_2<in Result<LoginResult>>.mapApiResult(value: AuthSdkApiResult) {
    // The when is exhaustive over AuthSdkApiResult, so each result emits exactly one Result and
    // adding a subtype breaks compilation here.
    this.emit(
        when (value) {
            // Cancellation and OpenUrl both surface as PassportLoginException; only the message
            // tells them apart.
            AuthSdkApiCancelled -> {
                Result.failure(PassportLoginException())
            }

            is AuthSdkApiFailure -> {
                // The failure's own exception is passed through rather than wrapped.
                Result.failure(value.exception)
            }

            AuthSdkApiForbidden -> {
                Result.failure(ForbiddenActionException())
            }

            is AuthSdkApiSuccess -> {
                // Only a success carries data; arguments are converted through l_2.Y before
                // building LoginResult.
                Result.success(
                    LoginResult(
                        loginProperties = l_2.Y(value.arguments),
                        uid = value.uid,
                        isV2 = value.isV2
                    )
                )
            }

            is AuthSdkApiOpenUrl -> {
                Result.failure(PassportLoginException("OpenUrl"))
            }
        }
    )
}
