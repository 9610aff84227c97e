/*
 * Turns an error URL into a URL command: it reports the raw errors, returns wrong-way errors as a
 * result, and otherwise asks to show the errors unless the page already did.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.Url
import com.yandex.passport.sloth.url.ShowErrorAndClose
import com.yandex.passport.sloth.url.UrlCommands
import command.UrlCommand
import kotlinx.coroutines.launch
import reporting.AmEvent
import java.util.Locale

class ErrorProcessor(
    val reporter: AmEventReporter,
    val eventSender: SlothEventSender,
    val coroutineScope: SlothCoroutineScope
) {

    fun processErrors(url: Url): UrlCommand {
        // The "errors" parameter wins over "error"; if both are missing, event 4 carries "N/A" and
        // the error list is empty.
        val errorsParam = url.uri.getQueryParameter("errors") ?: url.getQueryParameter("error")

        reporter.report(AmEvent(4, mapOf("error" to (errorsParam ?: "N/A"))))

        val errors = errorsParam
            ?.split(",")
            ?.map { SlothError(it.trim()) }
            ?: emptyList()

        // Wrong-way errors are delivered as a result instead of being shown
        val isWrongWay = errors.any { it.value.lowercase(Locale.ROOT) in SlothError.WRONG_WAY_ERRORS }
        // Matching ignores case: "a, 2FA.ya_team_wrong_way" splits and trims into two errors, and
        // the second one matches.
        if (isWrongWay) {
            // The result is sent in a separate coroutine, so HANDLED is returned without waiting
            // for the send.
            coroutineScope.launch {
                eventSender.sendResult(SlothErrorResult(errors))
            }
            return UrlCommands.HANDLED
        }

        val errorShown = url.uri.getBooleanQueryParameter("errorShownToUser", false)
        return if (!errorShown) ShowErrorAndClose(errorsParam) else UrlCommands.UNHANDLED
    }
}
