/*
 * Sends a DeviceCodeParams request through the shared backend machinery, decodes the reply as
 * StatusResult and reports each outcome as a DeviceAuthSubmitEvent. runRequest and
 * performRequestWithReporter both go through executeRequest, so each call is fetched once and
 * reported once. getRequestFactory supplies the injected factory that builds the request.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.DeviceAuthSubmitEvent
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import kotlin.Result

internal class UserInfoRequest(
  coroutineDispatchers: CoroutineDispatchers,
  okHttpRequestUseCase: ErrorCheckingCall,
  private val backendReporter: NetworkResultReporter,
  private val requestFactory: DeviceAuthorizationSubmitRequestFactory,
) : AbstractBackend<DeviceCodeParams, StatusResult>(
  coroutineDispatchers,
  backendReporter,
  okHttpRequestUseCase,
  StatusResult.serializer()
) {

  override suspend fun executeRequest(tokenRequestParams: DeviceCodeParams): Result<StatusResult> {
    // After reporting, the result is returned unchanged, whether it holds a value or a failure.
    val result = BaseBackendRequest.fetchResult(this, tokenRequestParams)
    backendReporter.reportEventResult(result, DeviceAuthSubmitEvent.INSTANCE)
    return result
  }

  override suspend fun runRequest(request: DeviceCodeParams): Result<StatusResult> =
    executeRequest(request)

  suspend fun performRequestWithReporter(request: DeviceCodeParams): Result<StatusResult> =
    executeRequest(request)

    override fun getRequestFactory(): BackendRequest = requestFactory
}
