/*
 * Forwards an external URL request from the command data to the event sender, either as a final
 * result or as a UI event, and then reports success.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.OpenExternalUrl
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothExternalUrlResult
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.OpenExternalUrlData
import D4.c_2 as Either

internal class BooleanEventPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<OpenExternalUrlData> {

    override suspend fun perform(data: OpenExternalUrlData): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitBooleanEvent(data)
    }

    private suspend fun emitBooleanEvent(data: OpenExternalUrlData): Either<SimpleNamedCommand, ErrorCodeBase> {
        // When the web view is already closed, the URL goes out as a result rather than a UI event
        // to open it; exactly one of the two sends happens per call, and both carry the URL string
        // and the auth flag.
        if (data.isWebViewClosed) {
            eventSender.sendResult(SlothExternalUrlResult(data.url.value, data.isAuthUrlRequired))
        } else {
            eventSender.sendUiEvent(OpenExternalUrl(data.url.value, data.isAuthUrlRequired))
        }
        return StatusResult.okStatus.toResult()
    }
}
