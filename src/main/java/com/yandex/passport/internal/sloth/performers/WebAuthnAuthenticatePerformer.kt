package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.RegisterEvent
import com.yandex.passport.internal.report.RegisterFailedEvent
import com.yandex.passport.internal.report.RegisterFinishedEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.command.data.SettingsData
import com.yandex.passport.sloth.data.SlothParams
import credential.ResultKind
import result.CommandResult
import strings.describe
import writers.JsonStringWriter

/**
 * Executes the register command; it has the same shape as sign-in but reports Register events and
 * uses the alternate error writer.
 */
internal class WebAuthnAuthenticatePerformer(
    private val client: WebAuthN,
    private val reporter: WebAuthnReporter
) : CommandExecutor<SettingsData> {
    override suspend fun execute(
        slothParams: SlothParams,
        data: SettingsData
    ) = performRequest(data)

    private suspend fun performRequest(data: SettingsData): CommandResult<JSONObjectResult> {
        with(reporter) {
            report(RegisterEvent)
            val result = client.register(data)
            val exception = result.exceptionOrNull()
            return if (exception == null) {
                with(result.getOrThrow()) {
                    reportWithParams(
                        RegisterFinishedEvent,
                        ClientUidParam(clientUid.orEmpty(), 25, false),
                        ReportField(describe(kind()), 28, false)
                    )
                    CommandResult(
                        JSONObjectResult(
                            if (kind() is ResultKind) {
                                ResultWriters.ERROR_STATUS_WRITER_ALT
                            } else {
                                JsonStringWriter(toJson(), 8)
                            }
                        )
                    )
                }
            } else {
                // The failure path sends the same alternate error writer as an error kind, so the
                // page cannot tell the two apart.
                reportWithParams(RegisterFailedEvent, ReportField(exception), ReportValueParam(exception))
                CommandResult(JSONObjectResult(ResultWriters.ERROR_STATUS_WRITER_ALT))
            }
        }
    }
}
