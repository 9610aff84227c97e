/*
 * Connects a device authorization submit request to the shared AbstractBackend machinery. The
 * injected DeviceAuthorizationSubmitRequestFactory builds each outgoing request.
 * DeviceAuthorizationSubmitResultSerializer decodes each response body.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class DeviceAuthorizationSubmitBackendRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: DeviceAuthorizationSubmitRequestFactory
) : AbstractBackend<Any?, Any?>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseSerializer = DeviceAuthorizationSubmitResultSerializer)
{
    /**
     * Returns the factory given to the constructor unchanged, so every request this backend sends
     * is built by that one factory.
     */
    override fun getRequestFactory(): BackendRequest {
        return requestFactory
    }
}
