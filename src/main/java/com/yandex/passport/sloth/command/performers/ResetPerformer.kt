/*
 * Resets the flow by sending the secondary idle state to the event sender as a result and
 * answering with the ok status.
 */
package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import D4.c_2 as Either

internal class ResetPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<Unit> {

    override suspend fun perform(data: Unit): Either<SimpleNamedCommand, ErrorCodeBase> {
        return emitReset()
    }

    private suspend fun emitReset(): Either<SimpleNamedCommand, ErrorCodeBase> {
        // The idle value goes through sendResult, not sendUiEvent, so it travels on the same path
        // as the final results of the other performers.
        eventSender.sendResult(SlothIdle.SECONDARY)
        return StatusResult.okStatus.toResult()
    }
}
