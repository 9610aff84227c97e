package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.SignInEvent
import com.yandex.passport.internal.report.SignInFailedEvent
import com.yandex.passport.internal.report.SignInFinishedEvent
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.ProfileData
import com.yandex.passport.sloth.data.SlothParams
import credential.ResultKind
import result.CommandResult
import strings.describe
import writers.JsonStringWriter

/**
 * Executes the sign-in command: calls the WebAuthN client, reports the outcome and turns it into a
 * JSON result for the web page.
 */
internal class WebAuthnRequestPerformer(
    private val client: WebAuthN,
    private val reporter: WebAuthnReporter
) : CommandExecutor<ProfileData> {

    override suspend fun execute(slothParams: SlothParams, data: ProfileData) =
        performRequest(data)

    private suspend fun performRequest(data: ProfileData): CommandResult<JSONObjectResult> {
        with(reporter) {
            report(SignInEvent)
            val result = client.signIn(data)
            val exception = result.exceptionOrNull()
            // A failed Result never throws here; it is reported and mapped to the error status
            // writer, so the caller always gets a CommandResult.
            return if (exception == null) {
                with(result.getOrThrow()) {
                    reportWithParams(
                        SignInFinishedEvent,
                        ClientUidParam(clientUid.orEmpty(), 25, false),
                        ReportField(describe(kind()), 28, false)
                    )
                    CommandResult(
                        JSONObjectResult(
                            if (kind() is ResultKind) {
                                ResultWriters.ERROR_STATUS_WRITER
                            } else {
                                JsonStringWriter(toJson(), 7)
                            }
                        )
                    )
                }
            } else {
                // The exception is passed both as a field and as a value param, so the failed
                // event records it twice in different forms.
                reportWithParams(SignInFailedEvent, ReportField(exception), ReportValueParam(exception))
                CommandResult(JSONObjectResult(ResultWriters.ERROR_STATUS_WRITER))
            }
        }
    }
}
