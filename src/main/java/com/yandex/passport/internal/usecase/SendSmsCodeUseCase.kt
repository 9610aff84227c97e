/*
 * Asks the backend to send an SMS code, on the IO dispatcher. The run method may write a log line,
 * then builds SendSmsCodeParams from the SmsAuthParams fields plus the app's package name and
 * returns the request's Result unchanged.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest2
import com.yandex.passport.internal.network.backend.requests.SendSmsCodeParams
import app.logging.PassportLog

/**
 * The dispatchers are cast to CoroutineDispatchersImpl at construction, so any other
 * implementation throws there.
 */
internal class SendSmsCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val smsCodeSendingRequest: FactoryBackendRequest2,
    private val applicationDetailsProvider: ApplicationDetailsProvider
) : CoroutineUseCase<SmsAuthParams, SmsCodeSendingResult>((coroutineDispatchers as CoroutineDispatchersImpl).io) {
    override suspend fun run(params: SmsAuthParams): Result<SmsCodeSendingResult> {
        // The check skips the log call entirely when the logger is disabled.
        if (PassportLog.logger.isEnabled()) {
            PassportLog.log(2, null, 8, "execute")
        }
        // applicationDetailsProvider must be an AppIdentity, or the package-name cast throws
        // inside run.
        return smsCodeSendingRequest.execute(
            SendSmsCodeParams(
                params.environment,
                params.trackId,
                params.phoneNumber,
                params.language,
                params.country,
                (applicationDetailsProvider as AppIdentity).getPackageName(),
                params.authBySms
            )
        )
    }
}
