/*
 * An inline extension maps a four-way yes/no API result onto a Result of Boolean and emits it to
 * the receiver collector. Because it is inline, its body is copied into each suspending caller.
 */
package com.yandex.passport.internal.impl

import Vd.c0_2
import com.yandex.passport.api.AuthSdkBooleanFailure
import com.yandex.passport.api.AuthSdkBooleanResult
import com.yandex.passport.api.exception.ForbiddenActionException

// Converts a yes/no API result into a Result and emits it
internal suspend inline fun c0_2<in Result<Boolean>>.mapBooleanResult(value: AuthSdkBooleanResult) {
    this.emit(
        when (value) {
            // No is a success carrying false, not a failure.
            AuthSdkBooleanResult.No -> {
                Result.success(false)
            }

            is AuthSdkBooleanFailure -> {
                Result.failure(value.exception)
            }

            AuthSdkBooleanResult.Forbidden -> {
                Result.failure(ForbiddenActionException())
            }

            AuthSdkBooleanResult.Yes -> {
                Result.success(true)
            }
        }
    )
}
