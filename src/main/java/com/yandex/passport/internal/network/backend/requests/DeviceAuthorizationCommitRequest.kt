/*
 * Commits a device authorization by wiring DeviceAuthorizationCommitRequestFactory into
 * AbstractBackend. The factory builds the form through deviceAuthorizationRequest with the commit
 * path. The base class sends the form and decodes the answer with StatusResult.serializer().
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.network.backend.StatusResult
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

/** Commits a submitted device authorization; the answer is a status. */
internal class DeviceAuthorizationCommitRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: ErrorCheckingCall,
    backendReporter: NetworkResultReporter,
    private val requestFactory: DeviceAuthorizationCommitRequestFactory,
) : AbstractBackend<DeviceCodeParams, StatusResult>(
    coroutineDispatchers = coroutineDispatchers,
    backendReporter = backendReporter,
    okHttpRequestUseCase = okHttpRequestUseCase,
    responseSerializer = StatusResult.serializer(),
) {
    /**
     * The base class calls this to get the builder of each outgoing request, and the same injected
     * factory is returned every time.
     */
    override fun getRequestFactory(): BackendRequest = requestFactory
}
