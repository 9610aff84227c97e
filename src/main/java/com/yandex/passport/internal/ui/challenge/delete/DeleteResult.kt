/*
 * Deletion event carrying the result of the flow, with a short text form.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.AuthSdkApiResult as PassportResult

data class DeleteResult(val result: PassportResult) : DeleteForeverEvent {
    override fun toString() = "Result(result=$result)"
}
