/*
 * Answers the page's availability query with a JSON object whose webAuthNAvailable field is always
 * a boolean. The webAuthnEnabled flag is reported first and then checked before the client is
 * used. When the flag is off, the client is never asked and the answer is false. Otherwise the
 * result of the client's checkAvailability is reported and passed through. A failed check is
 * reported with its exception but is still answered with false rather than an error.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CheckAvailabilityFailedEvent
import com.yandex.passport.internal.report.CheckAvailabilityStartEvent
import com.yandex.passport.internal.report.CheckAvailabilitySuccessEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandJsonBuilder
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.data.SlothParams
import org.json.JSONObject

/**
 * Output:
 * {
 *   "webAuthNAvailable" : Bool
 * }
 */
internal class WebAuthnAvailabilityPerformer(
    private val client: WebAuthN,
    private val properties: PassportProperties2,
    private val reporter: WebAuthnReporter
) : CommandExecutor<Unit> {

    override suspend fun execute(slothParams: SlothParams, data: Unit) =
        performRequest(slothParams)

    private suspend fun performRequest(slothParams: SlothParams): D4.c_2<CommandResult, CommandErrorCode> {
        with(reporter) {
            // The start event carries the flag's value, so it is logged even when the check below
            // is skipped.
            reportWithParam(CheckAvailabilityStartEvent.INSTANCE, ReportField(properties.webAuthnEnabled, 24))
            if (!properties.webAuthnEnabled) {
                return D4.a_2(
                    CommandJsonBuilder.buildJson {
                        (it as JSONObject).put("webAuthNAvailable", false)
                    }
                )
            }
            val result = client.checkAvailability()
            val exception = result.exceptionOrNull()
            return if (exception == null) {
                // The exception is null here, so getOrThrow returns the value instead of throwing.
                val v = result.getOrThrow()
                reportWithParam(CheckAvailabilitySuccessEvent.INSTANCE, ReportField(v, 0))
                D4.a_2(
                    CommandJsonBuilder.buildJson {
                        (it as JSONObject).put("webAuthNAvailable", v)
                    }
                )
            } else {
                // The failure is reported, but the page receives false, the same answer it gets
                // when the flag is disabled.
                reportWithParams(CheckAvailabilityFailedEvent.INSTANCE, ReportField(exception), ReportValueParam(exception))
                D4.a_2(
                    CommandJsonBuilder.buildJson {
                        (it as JSONObject).put("webAuthNAvailable", false)
                    }
                )
            }
        }
    }
}
