/*
 * Handles the page's registration command by calling the WebAuthN client's register with the given
 * data and reporting the start, the finish or the failure. execute ignores the sloth params and
 * forwards only the register data. A response whose kind is ERROR and a call that ends in an
 * exception both produce the same otherErrorStatus JSON, so the page cannot tell these two cases
 * apart. Any other kind sends back the response's own JSON.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.RegisterEvent
import com.yandex.passport.internal.report.RegisterFailedEvent
import com.yandex.passport.internal.report.RegisterFinishedEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.internal.sloth.webauthn.WebAuthNResponse
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandJsonBuilder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.WebAuthNRegisterData
import com.yandex.passport.sloth.data.SlothParams

internal class WebAuthnAuthenticatePerformer(
    private val client: WebAuthN,
    private val reporter: WebAuthnReporter
) : CommandExecutor<WebAuthNRegisterData> {
    override suspend fun execute(
        slothParams: SlothParams,
        data: WebAuthNRegisterData
    ) = performRequest(data)

    private suspend fun performRequest(data: WebAuthNRegisterData): D4.c_2<CommandResult, CommandErrorCode> {
        with(reporter) {
            report(RegisterEvent.INSTANCE)
            // register returns a Result, so a failure arrives as a held exception that is checked
            // on the next line.
            val result = client.register(data)
            val exception = result.exceptionOrNull()
            return if (exception == null) {
                // On this branch the exception is null, so getOrThrow returns the response. Inside
                // with, clientUid, kind() and toJson() resolve on that response, and a null
                // clientUid is reported as an empty string.
                with(result.getOrThrow()) {
                    reportWithParams(
                        RegisterFinishedEvent.INSTANCE,
                        ClientUidParam(clientUid.orEmpty(), 25, false),
                        ReportField(kind().name, 28, false)
                    )
                    if (kind() == WebAuthNResponse.Kind.ERROR) {
                        D4.a_2(CommandJsonBuilder.buildJson(ErrorStatusInvoker.otherErrorStatus))
                    } else {
                        D4.a_2(JSONObjectResult(toJson()))
                    }
                }
            } else {
                reportWithParams(RegisterFailedEvent.INSTANCE, ReportField(exception), ReportValueParam(exception))
                D4.a_2(CommandJsonBuilder.buildJson(ErrorStatusInvoker.otherErrorStatus))
            }
        }
    }
}
