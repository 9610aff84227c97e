/*
 * Wraps an optional token produced alongside a BackendResult.
 */
package com.yandex.passport.internal.network.response

import com.yandex.passport.internal.network.backend.requests.BackendResult

internal class TokenResult(
    result: BackendResult,
    val token: String?
)
