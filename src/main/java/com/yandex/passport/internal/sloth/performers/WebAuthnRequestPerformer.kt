/*
 * Handles the page's sign-in command. It calls the WebAuthN client's signIn with the auth data,
 * reports the start, the finish or the failure, and maps the outcome to a command result. It
 * follows the registration performer step for step but answers errors with
 * ErrorStatusInvoker.errorStatus rather than otherErrorStatus. The sloth params passed to execute
 * are not used.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.SignInEvent
import com.yandex.passport.internal.report.SignInFailedEvent
import com.yandex.passport.internal.report.SignInFinishedEvent
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.internal.sloth.webauthn.WebAuthNResponse
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandJsonBuilder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.WebAuthNAuthData
import com.yandex.passport.sloth.data.SlothParams

internal class WebAuthnRequestPerformer(
    private val client: WebAuthN,
    private val reporter: WebAuthnReporter
) : CommandExecutor<WebAuthNAuthData> {

    override suspend fun execute(slothParams: SlothParams, data: WebAuthNAuthData) =
        performRequest(data)

    private suspend fun performRequest(data: WebAuthNAuthData): D4.c_2<CommandResult, CommandErrorCode> {
        with(reporter) {
            report(SignInEvent.INSTANCE)
            val result = client.signIn(data)
            val exception = result.exceptionOrNull()
            return if (exception == null) {
                // This branch is reached only when signIn returned no exception, so getOrThrow
                // yields the response. Its clientUid, with null sent as an empty string, and its
                // kind name go into the finish event.
                with(result.getOrThrow()) {
                    reportWithParams(
                        SignInFinishedEvent.INSTANCE,
                        ClientUidParam(clientUid.orEmpty(), 25, false),
                        ReportField(kind().name, 28, false)
                    )
                    // A response of kind ERROR still counts as finished for reporting, but the
                    // page gets the same error status it would get from a thrown failure.
                    if (kind() == WebAuthNResponse.Kind.ERROR) {
                        D4.a_2(CommandJsonBuilder.buildJson(ErrorStatusInvoker.errorStatus))
                    } else {
                        D4.a_2(JSONObjectResult(toJson()))
                    }
                }
            } else {
                reportWithParams(SignInFailedEvent.INSTANCE, ReportField(exception), ReportValueParam(exception))
                D4.a_2(CommandJsonBuilder.buildJson(ErrorStatusInvoker.errorStatus))
            }
        }
    }
}
