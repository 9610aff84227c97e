/*
 * Publishes sloth UI states, commands and results on separate shared flows, logging each one as
 * event 14 with a readable description before emitting it. Each flow replays its latest value, so
 * a collector that subscribes late still receives the most recent item. Because emit may suspend
 * while a subscriber lags, each send method is a suspend function.
 */
package com.yandex.passport.sloth

import com.yandex.passport.internal.features.getAuthStepName
import kotlinx.coroutines.flow.MutableSharedFlow
import reporting.AmEvent

class SlothEventSender (
    val reporter: AmEventReporter
) {
    val outgoingEvents = MutableSharedFlow<SlothMessage>(replay = 1)
    val uiEvents = MutableSharedFlow<SlothState>(replay = 1)
    val commandEvents = MutableSharedFlow<SlothEffect>(replay = 1)
    val resultEvents = MutableSharedFlow<SlothMessage>(replay = 1)

    /**
     * Every report from this class goes through here as event 14, with the description stored
     * under "eventData".
     */
    fun reportEvent(eventData: String) {
        val param = mapOf("eventData" to eventData)
        reporter.report(AmEvent(14, param))
    }

    suspend fun sendUiEvent(event: SlothState) {
        // Phone-number states are logged by name only and the loading instance is logged as
        // "ShowDebugUi". SendPerfMetric and unlisted states are emitted without a report.
        if (event is Ready) {
            reportEvent("$event")
        } else if (event is ShowPhoneNumber) {
            reportEvent("ShowPhoneNumber(...)")
        } else if (event is Failure) {
            reportEvent("$event")
        } else if (event == Loading.loadingInstance) {
            reportEvent("ShowDebugUi")
        } else if (event is OpenExternalUrl) {
            reportEvent("$event")
        } else if (event is SendPerfMetric) {

        } else if (event is BlockOnLoading) {
            reportEvent("BlockOnLoading value = ${event.blockOnLoading}")
        }

        uiEvents.emit(event)
    }

    suspend fun sendCommand(event: SlothEffect) {
        reportEvent("$event")
        commandEvents.emit(event)
    }

    suspend fun sendResult(result: SlothMessage) {
        // Every SlothMessage type is listed; another type is reported by its string form.
        val id = when (result) {
            // The three SlothIdle values get fixed names, and a login result is logged with its
            // uid, auth step name and extra response.
            SlothIdle.PRIMARY -> "FailedToProcessCurrentAuth"
            SlothIdle.SECONDARY -> "SlothClosedResult"
            SlothIdle.TERTIARY -> "SlothFinishAccountDeletion"
            is SlothErrorResult -> "$result"
            is SlothLoginResult -> "SlothLoginResult(${result.uid}, ${getAuthStepName(result.loginAction)}, ${result.additionalActionResponse})"
            is SlothOpenUrlResult -> "$result"
            is SlothAuthSdkResult -> "$result"
            is SlothExternalRedirectResult -> "$result"
            is SlothExternalUrlResult -> "$result"
            else -> "$result"
        }

        reportEvent(id)
        resultEvents.emit(result)
    }
}
