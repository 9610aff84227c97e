package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.network.backend.AbstractBackend
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.report.DeviceAuthSubmitEvent
import com.yandex.passport.internal.report.reporters.NetworkResultReporter

internal class UserInfoRequest(
  coroutineDispatchers: CoroutineDispatchers,
  okHttpRequestUseCase: ErrorCheckingCall,
  private val backendReporter: NetworkResultReporter,
  private val requestFactory: UserInfoRequestFactory,
) : AbstractBackend<TokenRequestParams, StatusResult>(
  coroutineDispatchers,
  backendReporter,
  okHttpRequestUseCase,
  StatusResult.serializer()
) {

  /**
   * Every call is reported under DeviceAuthSubmitEvent, success or failure, before the result is
   * returned unchanged.
   */
  suspend fun executeRequest(tokenRequestParams: TokenRequestParams): Result<StatusResult> {
    val result = BaseBackendRequest.fetchResult(this, tokenRequestParams)
    backendReporter.reportEventResult(result, DeviceAuthSubmitEvent)
    return result
  }

  /**
   * Both entry points go through executeRequest, so each call reports exactly once however it is
   * invoked.
   */
  override suspend fun performRequest(request: TokenRequestParams): Result<StatusResult> =
    executeRequest(request)

  override suspend fun performRequestWithReporter(request: TokenRequestParams): Result<StatusResult> =
    executeRequest(request)

    override fun getRequestFactory(): BackendRequest = requestFactory
}
