/*
 * Finishes the flow with a URL: the command's URL string value and purpose are sent to the event
 * sender as an open-URL result, and the ok status is returned.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothOpenUrlResult as OpenUrlResult
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.FinishWithUrlData
import D4.c_2 as Either

internal class DataEventPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<FinishWithUrlData> {

    override suspend fun perform(data: FinishWithUrlData): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitData(data)
    }

    private suspend fun emitData(data: FinishWithUrlData): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The URL and purpose are passed on without any check, and the ok status follows the send
        // in every case.
        eventSender.sendResult(OpenUrlResult(data.url.value, data.purpose))
        return StatusResult.okStatus.toResult()
    }
}
