/*
 * Wraps a backend call as a suspending CoroutineScope lambda that runs
 * BaseBackendRequest.performRequest with the given pattern and params when invoked.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BaseBackendRequest
import kotlinx.coroutines.CoroutineScope

internal fun suspendingRequest(requestPattern: RequestPattern, requestParams: RequestPattern.ListParams): suspend CoroutineScope.() -> Any? = {
    BaseBackendRequest.performRequest(requestPattern, requestParams)
}
