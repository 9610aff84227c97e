package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.Ready
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.SimpleNamedCommand
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.data.ReadyData
import D4.c_2 as Either

/**
 * The page says it is ready: the screen learns whether it loaded well (any status but "error"),
 * and the page gets ok.
 */
internal class LoginPerformer(
    private val eventSender: SlothEventSender,
) : CommandPerformer<ReadyData> {

    override suspend fun perform(data: ReadyData): Either<SimpleNamedCommand, ErrorCodeBase> {
        eventSender.sendUiEvent(Ready(data.status != "error"))
        return StatusResult.okStatus.toResult()
    }
}
