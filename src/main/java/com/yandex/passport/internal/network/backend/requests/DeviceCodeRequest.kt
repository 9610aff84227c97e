/*
 * Backend call for a device code. It keeps no logic of its own: the constructor passes the
 * dispatchers, the error-checking call, the reporter and DeviceCodeResult's serializer up to
 * AbstractBackend. The injected factory builds the request.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class DeviceCodeRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: DeviceCodeRequestFactory
) : AbstractBackend<Any?, DeviceCodeResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseSerializer = DeviceCodeResult.serializer()
) {

    /**
     * Returns the injected factory unchanged, so the request's shape comes entirely from
     * DeviceCodeRequestFactory.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
