/*
 * Awaits a confirm-code request in a coroutine, throwing any failure instead of returning it.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.internal.network.backend.requests.ConfirmCodeParams

internal suspend fun BaseBackendRequest<ConfirmCodeParams, *>.backendRequestCoroutine(
    request: ConfirmCodeParams
): Any? = await(request).getOrThrow()
