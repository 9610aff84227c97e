/*
 * Asks the backend for a device code in the requested environment and repackages the response as
 * QrLinkInfo. Work runs through UrlCommand.runCatchingOnMain. On failure, the original throwable
 * is reported to FeatureFlagReporter and then converted. Unlike the other performers, the
 * conversion is called without a fallback exception.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.link_auth.QrLinkInfo
import com.yandex.passport.internal.methods.GetQrLinkMethod
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequest
import com.yandex.passport.internal.network.backend.requests.EnvironmentParams2
import com.yandex.passport.internal.report.OnGetQrLinkErrorEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.reporters.FeatureFlagReporter
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

internal class GetQrLinkPerformer(
    private val getQrLinkRequest: DeviceCodeRequest,
    private val exceptionConverter: PassportExceptionConverter,
    private val reporter: FeatureFlagReporter,
) : Performer<GetQrLinkMethod, QrLinkInfo> {

    override fun perform(request: GetQrLinkMethod): Result<QrLinkInfo> {
        return UrlCommand.runCatchingOnMain {
            // An argument that is not an Environment2 throws ClassCastException, which is reported
            // and converted below.
            val environment = request.environmentArgument.value as Environment2
            val result = getQrLinkRequest.execute(EnvironmentParams2(environment = environment)).getOrThrow()
            // Response fields are renamed: url becomes checkLinkUrl and verificationUrl becomes
            // verifyUrl. The environment is copied from the request, not from the response.
            return@runCatchingOnMain QrLinkInfo(
                environment = environment,
                checkLinkUrl = result.url,
                trackId = result.trackId,
                csrfToken = result.csrfToken,
                userCode = result.userCode,
                expiresIn = result.expiresIn,
                verifyUrl = result.verificationUrl
            )
        }.recoverCatching {
            // The report happens before conversion, so it records the raw failure rather than the
            // wrapped one.
            reporter.report(OnGetQrLinkErrorEvent, ReportField(it))
            throw exceptionConverter.wrapTrackException(it)
        }
    }
}
