/*
 * Shows a loading indicator by sending the shared loading UI event to the event sender, then
 * answers with the ok status.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.Loading
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import D4.c_2 as Either

internal class SimpleEventPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<Unit> {

    override suspend fun perform(data: Unit): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitSimple()
    }

    private suspend fun emitSimple(): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The command does not wait for loading to end; it returns as soon as the send call
        // returns.
        eventSender.sendUiEvent(Loading.loadingInstance)
        return StatusResult.okStatus.toResult()
    }
}
