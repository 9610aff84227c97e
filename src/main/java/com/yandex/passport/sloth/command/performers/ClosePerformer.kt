/*
 * Handles a close command by sending the shared dismiss command through the event sender and
 * answering with the ok status.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import D4.c_2 as Either

internal class ClosePerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<Unit> {

    override suspend fun perform(data: Unit): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitClose()
    }

    private suspend fun emitClose(): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The dismiss command is sent before the ok status is returned, so the caller gets its
        // answer only after the send call finishes.
        eventSender.sendCommand(Dismiss.instance)
        return StatusResult.okStatus.toResult()
    }
}
