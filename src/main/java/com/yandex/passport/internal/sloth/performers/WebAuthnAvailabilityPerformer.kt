package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.CheckAvailabilityFailedEvent
import com.yandex.passport.internal.report.CheckAvailabilityStartEvent
import com.yandex.passport.internal.report.CheckAvailabilitySuccessEvent
import com.yandex.passport.internal.report.ReportField
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.JSONObjectResult
import com.yandex.passport.sloth.data.SlothParams
import result.CommandResult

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

    /**
     * The flag is reported before it is checked, so the start event is logged even when the
     * feature is off.
     */
    private suspend fun performRequest(slothParams: SlothParams): CommandResult<JSONObjectResult> {
        with(reporter) {
            reportWithParam(CheckAvailabilityStartEvent, ReportField(properties.webAuthnEnabled, 24))
            // When disabled, the client is never called and no success or failure event follows
            // the start event.
            if (!properties.webAuthnEnabled) {
                return CommandResult(
                    JSONObjectResult {
                        put("webAuthNAvailable", false)
                    }
                )
            }
            val result = client.checkAvailability()
            val exception = result.exceptionOrNull()
            // Any failure from the client is reported and answered as unavailable rather than
            // passed up, so the page always gets a boolean.
            return if (exception == null) {
                val v = result.getOrThrow()
                reportWithParam(CheckAvailabilitySuccessEvent, ReportField(v, 0))
                CommandResult(
                    JSONObjectResult {
                        put("webAuthNAvailable", v)
                    }
                )
            } else {
                reportWithParams(CheckAvailabilityFailedEvent, ReportField(exception), ReportValueParam(exception))
                CommandResult(
                    JSONObjectResult {
                        put("webAuthNAvailable", false)
                    }
                )
            }
        }
    }
}
